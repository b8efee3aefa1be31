package app.ui;

/**
 * The running program and its options.
 */
public class Application {
    private static Application instance;

    private final ApplicationOptions options = new ApplicationOptions();

    public static synchronized Application getInstance() {
        if (instance == null) {
            instance = new Application();
        }
        return instance;
    }

    public ApplicationOptions getOptions() {
        return options;
    }
}
