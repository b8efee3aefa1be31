package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a settings file shipped beside the classes of this package; a missing file gives empty
 * settings.
 */
class SettingsFile {

    static Properties load(String name) {
        Properties settings = new Properties();
        try (InputStream in = SettingsFile.class.getResourceAsStream(name)) {
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
        return settings;
    }
}
