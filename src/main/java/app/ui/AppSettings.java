package app.ui;

import java.util.Properties;

/**
 * The user's settings, read once from settings.properties in the per-user folder. A setting that
 * the file does not hold keeps its default: the program runs standalone with its own look and
 * feel, tooltips on in exported image maps.
 */
public class AppSettings {

    private static AppSettings instance;

    private final Properties values = new Properties();

    private AppSettings() {
        // The file is read only here, once per run; later edits to it aren't seen.
        values.putAll(SettingsFile.load("settings.properties"));
    }

    public static synchronized AppSettings getInstance() {
        // Created under the class lock, so only one instance reads the file.
        if (instance == null)
            instance = new AppSettings();
        return instance;
    }

    private boolean get(String name, boolean defaultValue) {
        String value = values.getProperty(name);
        // Trimmed and read by Boolean.valueOf: "TRUE " is true, while "yes" or "1" is false rather
        // than the default.
        return value == null ? defaultValue : Boolean.valueOf(value.trim()).booleanValue();
    }

    public boolean isLookAndFeelEnabled() {
        return get("lookAndFeel.enabled", true);
    }

    public boolean isCustomLookAndFeel() {
        return get("lookAndFeel.custom", true);
    }

    public boolean isIdeMode() {
        return get("ideMode", false);
    }

    public boolean isEmbeddedMode() {
        return get("embeddedMode", false);
    }

    public boolean isStandalone() {
        // True only when neither IDE mode nor embedded mode is set.
        return !isIdeMode() && !isEmbeddedMode();
    }

    public boolean isIdeIntegrationEnabled() {
        return get("ideIntegration", false);
    }

    public boolean isCodeSyncEnabled() {
        return get("codeSync", false);
    }

    public boolean isCodeEngineeringEnabled() {
        return get("codeEngineering", true);
    }

    public boolean isHighDpi() {
        return get("highDpi", false);
    }

    public boolean isRetinaDisplay() {
        return get("retinaDisplay", false);
    }

    public boolean isResizable() {
        return get("resizable", true);
    }

    public boolean isTooltipEnabled() {
        return get("imageMap.tooltip", true);
    }

    public boolean isTooltipDetailed() {
        return get("imageMap.tooltipDetailed", false);
    }

    public boolean isTooltipLinks() {
        return get("imageMap.tooltipLinks", true);
    }

    public boolean isSuppressIndicators() {
        return get("imageMap.suppressIndicators", false);
    }

    public boolean isExportAll() {
        return get("imageMap.exportAll", false);
    }
}
