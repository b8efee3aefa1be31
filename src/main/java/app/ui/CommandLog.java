package app.ui;

/**
 * Sets up the history that commands chosen from diagram menus are recorded in.
 */
public class CommandLog {

    private CommandLog() {
    }

    /**
     * Starts the change tracker's recording, once.
     */
    public static void init() {
        ChangeTracker tracker = ChangeTracker.getInstance();
        // Checked first, so calling init again leaves an active tracker as it is.
        if (!tracker.isActive()) {
            tracker.setActive(true);
        }
    }
}
