package app.ui;

/**
 * The update settings.
 */
public class UpdateSettings {

	/**
	 * The two flags are independent here. Turning on auto install does not turn on auto download,
	 * so callers must combine them themselves.
	 */
	private boolean autoDownload;

	private boolean autoInstall;

	/**
	 * Retrieve the automatic download setting.
	 * 
	 * @return the automatic download setting. Default value is
	 *         <code>false</code>.
	 */
	public boolean isAutoDownload() {
		return autoDownload;
	}

	/**
	 * Change the automatic download setting.
	 * 
	 * @param autoDownload
	 *            The new automatic download setting.
	 */
	public void setAutoDownload(boolean autoDownload) {
		this.autoDownload = autoDownload;
	}

	/**
	 * Retrieve the automatic install setting.
	 * 
	 * @return the automatic install setting. Default value is
	 *         <code>false</code>.
	 */
	public boolean isAutoInstall() {
		return autoInstall;
	}

	/**
	 * Change the automatic install setting.
	 * 
	 * @param autoInstall
	 *            The new automatic install setting.
	 */
	public void setAutoInstall(boolean autoInstall) {
		this.autoInstall = autoInstall;
	}

}
