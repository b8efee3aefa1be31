package app.ui;

/**
 * Hears what a long task is doing.
 */
public interface ProgressMonitor {
    /**
     * Receives text only; no amount of progress is passed.
     */
    void setMessage(String message);
}
