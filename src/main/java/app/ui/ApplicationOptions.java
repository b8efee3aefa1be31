package app.ui;

import java.util.Properties;

/**
 * The user's program options, read from settings.properties of the per-user folder: EJB modeling
 * is on when the file sets ejbEnabled=true.
 */
public class ApplicationOptions {
    private final Properties settings = SettingsFile.load("settings.properties");

    private int erSyncMode;

    /**
     * How the ER sync keeps classes and entities in step (see ModelSettings.getChangeMode).
     */
    public int getErSyncMode() {
        return erSyncMode;
    }

    public void setErSyncMode(int erSyncMode) {
        this.erSyncMode = erSyncMode;
    }

    public boolean isEjbEnabled() {
        return "true".equals(settings.getProperty("ejbEnabled"));
    }
}
