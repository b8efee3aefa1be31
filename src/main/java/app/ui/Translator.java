package app.ui;

/**
 * Translates the text of panels and dialogs; English text is its own key.
 */
public class Translator {

    private static final Translator instance = new Translator();

    private Translator() {
    }

    public static Translator getInstance() {
        return instance;
    }

    /**
     * Returns the same single instance as getInstance.
     */
    public static Translator instance() {
        return instance;
    }

    public String translate(String key) {
        return Localizer.getInstance().translate(key);
    }

    public String get(String key) {
        return translate(key);
    }

    public String format(String key, Object... args) {
        // The key is translated first, and the arguments are then filled into the translated text.
        return Localizer.fill(translate(key), args);
    }
}
