package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The comments of one diagram, found by id.
 */
public class CommentContainer {
    private final List comments = new ArrayList();

    public void addComment(Comment comment) {
        comments.add(comment);
    }

    public Comment findComment(String id) {
        for (Iterator it = comments.iterator(); it.hasNext();) {
            Comment comment = (Comment) it.next();
            // The first comment with that node name wins; null means none matched, and a null id
            // matches nothing.
            if (comment.getId().equals(id)) {
                return comment;
            }
        }
        return null;
    }

    /**
     * Removes the comment; with clear, its node loses the content attached to it.
     */
    public void removeComment(Comment comment, boolean clear) {
        // Found by equals, which Comment leaves as identity. Without clear, the node keeps its
        // attributes.
        comments.remove(comment);
        if (clear) {
            comment.getNode().clearAttributes();
        }
    }
}
