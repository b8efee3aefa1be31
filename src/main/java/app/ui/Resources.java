package app.ui;

/**
 * The texts of published pages; the English text is its own key.
 */
public class Resources {
    private static final Resources instance = new Resources();

    public static Resources getInstance() {
        return instance;
    }

    public String getString(String key) {
        // Looked up through Messages on each call; nothing is held here.
        return Messages.getInstance().getString(key);
    }
}
