package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The user's preferences, read once from preferences.properties in the per-user folder, such as
 * "auto_update" (Never, On every start, Daily, Weekly or Monthly).
 */
public class Preferences {

	private static Preferences instance;

	private final Properties values = new Properties();

	private Preferences() {
		File f = AppDirectories.getFile("preferences.properties");
		if (f.isFile()) {
			try {
				InputStream in = new FileInputStream(f);
				try {
					values.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				Logger.error(e);
			}
		}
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
