package app.ui;

/**
 * Told of a change of a DiagramSetting.
 */
public interface SettingHandler {
}
