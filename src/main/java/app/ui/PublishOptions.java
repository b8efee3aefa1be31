package app.ui;

/**
 * The publisher's preferences: whether diagrams are published at actual size
 * ("publish.fixZoom", on by default).
 */
public class PublishOptions {
    private final Preferences preferences;

    PublishOptions(Preferences preferences) {
        this.preferences = preferences;
    }

    public boolean isFixZoom() {
        // Only the exact text "false" turns this off. A missing key or any other value, e.g.
        // "False" or "no", leaves it on.
        return !"false".equals(preferences.getProperty("publish.fixZoom"));
    }
}
