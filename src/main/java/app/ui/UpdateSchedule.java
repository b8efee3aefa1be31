package app.ui;

import java.io.File;
import java.util.Properties;

/**
 * When the update check is due, and the times of the last successful check and of the first failed
 * one since, kept in the installation's update.properties.
 */
public class UpdateSchedule {

	public final boolean checkDue;

	public final long nextChecking;

	public final long currentTime;

	/**
	 * Public and mutable; changes stay in memory until save is called.
	 */
	public long lastChecking;

	public long lastPromptFailed;

	private final File file;

	private final String lastCheckingKey;

	private final String lastPromptFailedKey;

	public UpdateSchedule(boolean checkDue, long nextChecking, long currentTime,
			long lastChecking, long lastPromptFailed, File file,
			String lastCheckingKey, String lastPromptFailedKey) {
		this.checkDue = checkDue;
		this.nextChecking = nextChecking;
		this.currentTime = currentTime;
		this.lastChecking = lastChecking;
		this.lastPromptFailed = lastPromptFailed;
		this.file = file;
		this.lastCheckingKey = lastCheckingKey;
		this.lastPromptFailedKey = lastPromptFailedKey;
	}

	/**
	 * A check succeeded now: it becomes the last success and no failure is pending.
	 */
	public void markChecked() {
		// Uses the time taken when the schedule was made, not the clock at this call.
		lastChecking = currentTime;
		// -1 means no failed check is waiting to be reported.
		lastPromptFailed = -1;
	}

	/**
	 * Remembers now as the time of the failure the user was told about.
	 */
	public void markPromptFailed() {
		lastPromptFailed = currentTime;
	}

	/**
	 * Writes both times into the properties file, keeping its other entries.
	 */
	public void save() {
		// A missing file, or one that loadProperties returns null for, starts from empty
		// properties.
		Properties props = file.exists() ? UpdateManager.loadProperties(file) : null;
		if (props == null)
			props = new Properties();
		props.setProperty(lastCheckingKey, String.valueOf(lastChecking));
		props.setProperty(lastPromptFailedKey, String.valueOf(lastPromptFailed));
		// Creates the installation folder first, so the first save works before any file exists.
		file.getParentFile().mkdirs();
		UpdateManager.saveProperties(props, file);
	}
}
