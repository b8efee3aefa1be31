package app.ui;

import java.util.Properties;

/**
 * The user's preferences, read once from preferences.properties in the per-user folder, such as
 * "auto_update" (Never, On every start, Daily, Weekly or Monthly).
 */
public class Preferences {

	private static Preferences instance;

	private final Properties values = new Properties();

	private Preferences() {
		values.putAll(SettingsFile.load("preferences.properties"));
	}

	public static synchronized Preferences getInstance() {
		if (instance == null)
			instance = new Preferences();
		return instance;
	}

	/**
	 * The preference's value, or null when the user has not set it.
	 */
	public String getProperty(String name) {
		return values.getProperty(name);
	}
}
