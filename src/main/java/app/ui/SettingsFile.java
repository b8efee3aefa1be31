package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a settings file, by name from the per-user folder or by path; a missing file gives empty
 * settings.
 */
class SettingsFile {

    static Properties load(String name) {
        // A bare name is resolved through AppDirectories.getFile.
        return load(AppDirectories.getFile(name));
    }

    /**
     * Reads a properties file; a missing file gives empty properties, a read error is logged.
     */
    static Properties load(File file) {
        Properties settings = new Properties();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                settings.load(in);
            } catch (IOException e) {
                // After a read error, whatever was read before it is returned; no exception
                // reaches the caller.
                Logger.error(e);
            }
        }
        return settings;
    }
}
