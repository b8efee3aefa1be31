/*
 * A worker for the download task that can always be cancelled; cancelling also interrupts the
 * owner's thread and logs any exception the interrupt throws.
 */
package app.ui;

class DownloadWorker extends BackgroundWorker {

	DownloadWorker(DownloadUpdateTask owner) {
		super(owner);
		this.owner = owner;
	}

	final DownloadUpdateTask owner;

	@Override
	public boolean isCancellable() {
		return true;
	}

	@Override
	public void cancel() {
		super.cancel();
		try {
			owner.thread.interrupt();
		} catch (Exception ex) {
			Logger.error(ex);
		}
	}
}
