package app.ui;

import java.io.File;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Ends a check that downloaded an update: the check counts as done, and the user is asked whether
 * to install the update now; otherwise it stays pending for the next start.
 */
public class UpdateApplier {

	private final File sdeDir;

	private final UpdateSchedule schedule;

	private final UpdateCallback callback;

	private final UpdateInstaller installer;

	public UpdateApplier(String updateSite, File sdeDir,
			UpdateSchedule schedule, UpdateCallback callback,
			UpdateInstaller installer) {
		this.sdeDir = sdeDir;
		this.schedule = schedule;
		this.callback = callback;
		this.installer = installer;
	}

	public static Icon getIcon() {
		return UIManager.getIcon("OptionPane.informationIcon");
	}

	/**
	 * @return whether the update was installed, so that the program must be restarted.
	 */
	public boolean apply() {
		// Marked first, so a declined or missing package still counts as a completed check.
		schedule.markChecked();

		PendingUpdate pending = UpdatePackageStore.load(new File(sdeDir,
				UpdateManager.tempPath));
		// Without a record, or when the recorded file is gone, the method returns without asking.
		if (!pending.available || !pending.file.exists())
			return false;

		int option = DialogUtil.showConfirmDialog(callback.getOwner(), Messages
				.getInstance().getText(
						"We have finished downloading the latest updates. Do you want to install the updates now?"),
				Messages.getInstance().getText("Automatic Update"),
				JOptionPane.YES_NO_OPTION);

		// Declining leaves the package recorded for the next start; true only when the installer
		// reports success.
		return option == JOptionPane.YES_OPTION
				&& installer.applyPackage(pending.file).isSuccessful();
	}
}
