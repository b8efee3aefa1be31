package app.ui;

/**
 * The program's running context: the services the parts reach through one object, such as the
 * user's preferences.
 */
public class AppContext {

    private static final AppContext context = new AppContext();

    protected AppContext() {
    }

    public static AppContext getContext() {
        return context;
    }

    public Preferences getPreferences() {
        return Preferences.getInstance();
    }
}
