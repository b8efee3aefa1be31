package app.ui;

/**
 * The topics of one diagram, as the topic service keeps them: the board's id, whether the user
 * watches it, its topics (newest first) and the number of messages the user has not read.
 */
public class TopicBoard {
    private final int boardId;

    private final boolean watching;

    /**
     * In the order the service sent them.
     */
    private final Topic[] topics;

    /**
     * The service's own count, not summed from the topics.
     */
    private final int unreadCount;

    public TopicBoard(int boardId, boolean watching, Topic[] topics, int unreadCount) {
        this.boardId = boardId;
        this.watching = watching;
        this.topics = topics;
        this.unreadCount = unreadCount;
    }

    public int getBoardId() {
        return boardId;
    }

    public boolean isWatching() {
        return watching;
    }

    /**
     * The array itself, not a copy.
     */
    public Topic[] getTopics() {
        return topics;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
