package app.ui;

/**
 * Holds the notice posted last and when it was posted; it is current until its duration has
 * passed.
 */
public class NoticeCenter {

    private static final NoticeCenter instance = new NoticeCenter();

    private Notice notice;
    private long postedAt;

    private NoticeCenter() {
    }

    public static NoticeCenter getInstance() {
        return instance;
    }

    public synchronized void post(Notice notice) {
        // A new post replaces the current notice and restarts its time.
        this.notice = notice;
        this.postedAt = System.currentTimeMillis();
    }

    /**
     * The notice still to be shown; null once none is.
     */
    public synchronized Notice getCurrent() {
        // An expired notice is dropped here: duration 10 posted at t ends at t+10000 ms. 1000L
        // keeps the product a long.
        if (notice != null && System.currentTimeMillis() - postedAt >= notice.getDuration() * 1000L)
            notice = null;
        return notice;
    }
}
