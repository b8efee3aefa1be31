package app.ui;

import java.util.Date;

/**
 * A discussion topic of a diagram, as the topic service lists it for the user: its subject and
 * author, how many messages it holds and how many the user has not read, when it was last written
 * to, the shapes it is about, or the point of the diagram when none.
 */
public class Topic {
    private final int id;

    private final String subject;

    private final String authorId;

    private final String authorName;

    private final int messageCount;

    private final int unreadCount;

    private final Date date;

    /**
     * The ids of the shapes the topic is about. TopicService makes this an empty array, not null,
     * when there are none.
     */
    private final String[] elementIds;

    /**
     * The point the topic is pinned to. TopicEditorBase sets it to the shape's centre when there
     * is a shape.
     */
    private final int x;

    private final int y;

    public Topic(int id, String subject, String authorId, String authorName, int messageCount, int unreadCount, Date date,
            String[] elementIds, int x, int y) {
        this.id = id;
        this.subject = subject;
        this.authorId = authorId;
        this.authorName = authorName;
        this.messageCount = messageCount;
        this.unreadCount = unreadCount;
        this.date = date;
        this.elementIds = elementIds;
        this.x = x;
        this.y = y;
    }

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Returns the array itself, so a caller's changes show in this topic.
     */
    public String[] getElementIds() {
        return elementIds;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
