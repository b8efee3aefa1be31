package app.ui;

/**
 * The teamwork settings of a project's environment: the tracker of the running task's progress.
 */
public class TeamworkSettings {
    /**
     * One tracker per settings object, created with it and never replaced.
     */
    private final ProgressTracker tracker = new ProgressTracker();

    public ProgressTracker getTracker() {
        return tracker;
    }
}
