package app.ui;

/**
 * The program's user options, read from the per-user folder on first use.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    private UserOptions options;

    public static AppManager getInstance() {
        return instance;
    }

    public synchronized UserOptions getOptions() {
        if (options == null) {
            // Read lazily under the lock, so concurrent first calls share one UserOptions.
            options = new UserOptions(AppDirectories.getFile("topics.properties"));
        }
        return options;
    }

    /**
     * Forgets the options read, so the next use reads the per-user folder again.
     */
    public synchronized void reload() {
        // The next getOptions reads topics.properties again.
        options = null;
    }
}
