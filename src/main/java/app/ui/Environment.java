package app.ui;

/**
 * The context of the running program that the licence dialogs and fetchers work in.
 */
public class Environment {

    /**
     * Made when the class loads; the private constructor keeps it the only one.
     */
    private static final Environment context = new Environment();

    private Environment() {
    }

    public static Environment getContext() {
        return context;
    }
}
