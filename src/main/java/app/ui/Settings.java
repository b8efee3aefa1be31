package app.ui;

/**
 * The program's settings held while it runs; their options say, among others, how often updates
 * are checked.
 */
public class Settings {

	private static final Settings instance = new Settings();

	private final GeneralOptions options = new GeneralOptions();

	private Settings() {
	}

	public static Settings getInstance() {
		return instance;
	}

	public GeneralOptions getOptions() {
		return options;
	}

	/**
	 * Whether published pages take in the projects this one refers to (the preference
	 * includeReferencedProjects).
	 */
	public boolean isIncludeRelated() {
		// This is read from Preferences on every call and is not held in the options.
		return Preferences.getInstance().isIncludeReferencedProjects();
	}
}
