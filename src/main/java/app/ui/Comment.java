package app.ui;

/**
 * A comment written on a diagram: its summary, author, time and content, and the import node
 * that stands for it (named by the comment's id).
 */
public class Comment {
    /**
     * Shared by all diagrams, so no two comments made in one run get the same number. The first
     * comment made gets 1.
     */
    private static int lastId;

    private final ContentNode diagram;

    private final DiagramNode2 node;

    private String summary;

    private String author;

    private String dateTime;

    private String content;

    public Comment(ContentNode diagram) {
        this.diagram = diagram;
        // Locked on the class so two comments made at once cannot take the same number. Example:
        // the first comment of diagram d1 gets the node name d1_comment1.
        synchronized (Comment.class) {
            lastId++;
            node = new DiagramNode2(diagram.getId() + "_comment" + lastId);
        }
        node.setMode('d');
        node.setTag("_comments");
    }

    /**
     * The id is the node's name, and CommentContainer finds comments by it.
     */
    public String getId() {
        return node.getName();
    }

    public DiagramNode2 getNode() {
        return node;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
