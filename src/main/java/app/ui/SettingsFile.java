package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a settings file of the per-user folder; a missing file gives empty settings.
 */
class SettingsFile {

    static Properties load(String name) {
        Properties settings = new Properties();
        File file = AppDirectories.getFile(name);
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                settings.load(in);
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        return settings;
    }
}
