package app.ui;

/**
 * The lock a project update takes on a Perforce project; it is cancelled when the listener of the
 * running task says so.
 */
public class ProjectLock {
    private ProgressListener listener;

    /**
     * The lock of config's project in context; the update that takes it holds the project's data.
     */
    public ProjectLock(ProjectContext context, ProjectConfig config) {
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public boolean isCancelled() {
        // Never cancelled before a listener is set; after that the listener's state is read on
        // every call.
        return listener != null && listener.isCancelled();
    }
}
