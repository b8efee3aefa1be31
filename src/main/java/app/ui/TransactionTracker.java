package app.ui;

/**
 * Counts the project database transactions that are open and remembers the thread that opened
 * the outermost one, so that an access from another thread while it is open gets logged.
 */
public class TransactionTracker {

    private static int openCount = 0;
    private static Thread owner = null;

    private TransactionTracker() {
    }

    public static synchronized void transactionStarted() {
        // Only the outermost start records the owner; nested starts from any thread only add to
        // the count.
        if (openCount == 0) {
            owner = Thread.currentThread();
        }
        openCount++;
    }

    public static synchronized void transactionFinished() {
        // An unmatched finish does not take the count below zero.
        if (openCount > 0) {
            openCount--;
        }
        if (openCount == 0) {
            owner = null;
        }
    }

    /**
     * Logs a warning when another thread holds an open transaction. The access goes on.
     */
    public static synchronized void beforeAccess() {
        // Only warns; the other thread is neither blocked nor stopped.
        if (openCount > 0 && owner != Thread.currentThread()) {
            Logger.warning("Project database accessed from " + Thread.currentThread().getName()
                + " while " + owner.getName() + " holds " + openCount + " open transaction(s)");
        }
    }

    /**
     * Called before a caller begins a batch: the same check as beforeAccess.
     */
    public static void begin() {
        beforeAccess();
    }

    /**
     * Forgets every open transaction, for example ones left unbalanced by a failed operation.
     */
    public static synchronized void reset() {
        // Clears the owner too, so the next start from any thread becomes the owner.
        openCount = 0;
        owner = null;
    }
}
