package app.ui;

/**
 * Holds the progress listener of the teamwork task that is running.
 */
public class ProgressTracker {
    private ProgressListener listener;

    public ProgressListener getListener() {
        return listener;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }
}
