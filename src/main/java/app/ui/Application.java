package app.ui;

/**
 * The running program and its options.
 */
public class Application {
    private static Application instance;

    private final ApplicationOptions options = new ApplicationOptions();

    /**
     * Made lazily under the class lock; get and instance go through here too.
     */
    public static synchronized Application getInstance() {
        if (instance == null) {
            instance = new Application();
        }
        return instance;
    }

    public static Application get() {
        return getInstance();
    }

    public static Application instance() {
        return getInstance();
    }

    /**
     * getFeatures, getSettings and getOptions all return this one options object.
     */
    public ApplicationOptions getFeatures() {
        return options;
    }

    public ApplicationOptions getSettings() {
        return options;
    }

    public ApplicationOptions getOptions() {
        return options;
    }
}
