package app.ui;

/**
 * Follows a long teamwork task; the user may cancel it.
 */
public interface ProgressListener {
    boolean isCancelled();
}
