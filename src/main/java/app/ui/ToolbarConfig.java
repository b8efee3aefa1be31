package app.ui;

import java.util.Properties;

/**
 * The toolbar configuration: toolbar keys such as "Toolbar/Standard/Zoom In" set to false in the
 * file toolbar.properties of the per-user folder are switched off; every other key is on.
 */
public class ToolbarConfig {
    private static ToolbarConfig instance;

    private final Properties settings;

    private ToolbarConfig(Properties settings) {
        this.settings = settings;
    }

    /**
     * The shared configuration; true reads the settings file again.
     */
    public static ToolbarConfig getInstance(boolean reload) {
        // Loaded on the first call, or again when reload is asked for; a reload replaces the
        // shared instance.
        if (instance == null || reload) {
            instance = new ToolbarConfig(SettingsFile.load("toolbar.properties"));
        }
        return instance;
    }

    public boolean isEnabled(String key) {
        // Only the exact value "false" turns a key off. A missing key or any other value, even
        // "False", leaves it on.
        return !"false".equals(settings.getProperty(key));
    }
}
