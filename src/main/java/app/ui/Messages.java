package app.ui;

/**
 * The message texts of dialogs and notices; English text is its own key, and "{0}", "{1}" ... are
 * filled in from the arguments.
 */
public class Messages {

    /**
     * The one instance; getInstance, instance and get all return it.
     */
    private static final Messages instance = new Messages();

    private Messages() {
    }

    public static Messages getInstance() {
        return instance;
    }

    public static Messages instance() {
        return instance;
    }

    public static Messages get() {
        return instance;
    }

    /**
     * English text is the key; the Localizer gives the translation.
     */
    public String translate(String key) {
        return Localizer.getInstance().translate(key);
    }

    public String translate(String key, String[] args) {
        // Placeholders are filled after translating, e.g. "Delete {0}?" with "A" gives "Delete
        // A?".
        return Localizer.fill(translate(key), args);
    }

    public String get(String key, Object... args) {
        return Localizer.fill(translate(key), args);
    }

    /**
     * text, getString, getText and localize are the same as translate(key).
     */
    public String text(String key) {
        return translate(key);
    }

    public String getString(String key) {
        return translate(key);
    }

    public String getText(String key) {
        return translate(key);
    }

    public String localize(String key) {
        return translate(key);
    }

    public String format(String key, Object... args) {
        return Localizer.fill(translate(key), args);
    }

    public String formatText(String key, Object... args) {
        return Localizer.fill(translate(key), args);
    }
}
