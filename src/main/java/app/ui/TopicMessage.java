package app.ui;

import java.util.Date;

/**
 * A message of a topic: the first one opens it, the others reply to the topic or to a message.
 */
public class TopicMessage {
    private final int id;

    private final String authorName;

    private final String text;

    private final Date date;

    /**
     * Holds no topic or parent id; which topic a message belongs to is known only from the call
     * that loaded it.
     */
    public TopicMessage(int id, String authorName, String text, Date date) {
        this.id = id;
        this.authorName = authorName;
        this.text = text;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getText() {
        return text;
    }

    public Date getDate() {
        return date;
    }
}
