package app.ui;

/**
 * Follows a long task (a teamwork update, a code sync); the user may cancel it.
 */
public interface ProgressListener {
    /**
     * Polled by the running task to learn whether to stop.
     */
    boolean isCancelled();

    /**
     * Shows what the task does now.
     */
    void setStatus(String status);
}
