package app.ui;

/**
 * Translates the text of the diagram menus and viewpoints; English text is its own key.
 */
public class Localization {

    private static final Localization instance = new Localization();

    private Localization() {
    }

    public static Localization getInstance() {
        return instance;
    }

    public String translate(String key) {
        // Delegates to Localizer, so the key comes back as given.
        return Localizer.getInstance().translate(key);
    }
}
