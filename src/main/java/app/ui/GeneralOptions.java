package app.ui;

/**
 * The general options of the Settings.
 */
public class GeneralOptions {

	/**
	 * How often updates are checked: 0 never, 1 on every start, 2 daily, 3 weekly (the default),
	 * 4 monthly.
	 */
	private byte autoUpdateMode = 3;

	public byte getAutoUpdateMode() {
		return autoUpdateMode;
	}

	/**
	 * Stored as given, with no check for the range 0 to 4.
	 */
	public void setAutoUpdateMode(byte autoUpdateMode) {
		this.autoUpdateMode = autoUpdateMode;
	}
}
