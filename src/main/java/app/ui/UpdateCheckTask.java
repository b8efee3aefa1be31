package app.ui;

import java.io.File;

import javax.swing.JPanel;

/**
 * Runs UpdateManager's check loop on its own thread.
 */
public class UpdateCheckTask implements Runnable {

	private final String updateSite;

	private final File sdeDir;

	private final UpdateCallback callback;

	private final UpdateSchedule schedule;

	private final JPanel panel;

	public UpdateCheckTask(String updateSite, File sdeDir,
			UpdateCallback callback, UpdateSchedule schedule, JPanel panel) {
		this.updateSite = updateSite;
		this.sdeDir = sdeDir;
		this.callback = callback;
		this.schedule = schedule;
		this.panel = panel;
	}

	public void run() {
		try {
			UpdateManager.runCheckLoop(updateSite, sdeDir, callback, schedule,
					panel);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
}
