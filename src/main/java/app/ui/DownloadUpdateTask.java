package app.ui;

import java.awt.Component;

/**
 * Runs an update download, and optionally its install, as a background task behind a progress
 * dialog.
 */
class DownloadUpdateTask extends BackgroundTask2 {
	private PatchInstaller installer;
	private UpdateInfo updateInfo;
	private UpdateSession session;

	DownloadUpdateTask(final UpdateContext owner) {
		super(owner);
	}

	/**
	 * Perform the update with a progress dialog and return its result.
	 * 
	 * @param owner
	 *            The parent component of the progress dialog.
	 * 
	 * @return The result of the update.
	 */
	public UpdateOutput update(PatchInstaller installer,
			UpdateInfo updateInfo, UpdateSession session, Component owner) {
		this.installer = installer;
		this.updateInfo = updateInfo;
		this.session = session;
		// The fields are set before execute because performTask reads them. The cast relies on
		// performTask returning an UpdateOutput.
		return (UpdateOutput) super.execute(owner);
	}

	/**
	 * Set the title and message of the progress dialog.
	 * 
	 * @param dialog
	 *            The dialog to setup.
	 */
	@Override
	protected void setupDialog(ProgressDialog dialog) {
		Messages uresm = Messages.getInstance();

		dialog.setTitle(uresm.getText("Update"));
		dialog.setMessage(uresm.getText("Updating..."));
	}
	
	@Override
	protected java.lang.Object performTask(TaskContext context) {
		UpdateOutput result = installer.download(updateInfo,
				session, context);

		// When the inherited flag is off, the downloaded output is returned without installing.
		if (this.installAfterDownload) {
			// Install the downloaded update
			installer.install(updateInfo, result);
		}

		return result;
	}

	@Override
	protected BackgroundWorker createWorker() {
		// Cancelling goes through DownloadWorker, which interrupts the task's thread.
		return new DownloadWorker(this);
	}
}
