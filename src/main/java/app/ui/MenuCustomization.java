package app.ui;

import java.util.Properties;

/**
 * The user's menu customization: menu paths such as "Menu/Tools/Report" set to false in the
 * file menu-customization.properties of the per-user folder are hidden; every other item
 * is shown.
 */
public class MenuCustomization {
    private static MenuCustomization instance;

    private final Properties settings;

    private MenuCustomization(Properties settings) {
        this.settings = settings;
    }

    /**
     * The shared customization; true reads the settings file again.
     */
    public static MenuCustomization getInstance(boolean reload) {
        // Read on first use and again whenever reload is true; the new instance replaces the old
        // one for all later callers.
        if (instance == null || reload) {
            instance = new MenuCustomization(SettingsFile.load("menu-customization.properties"));
        }
        return instance;
    }

    public boolean isItemVisible(String path) {
        // Only the exact value "false" hides an item; a missing key or any other value shows it.
        return !"false".equals(settings.getProperty(path));
    }
}
