package app.ui;

/**
 * Stands for a running BackgroundTask2 towards its progress dialog: whether the task can be
 * canceled, and whether it was.
 */
public class BackgroundWorker {

	protected final BackgroundTask2 task;

	/**
	 * Volatile, because cancel is called from the dialog or the waiting thread while the task
	 * thread reads the flag.
	 */
	private volatile boolean canceled;

	public BackgroundWorker(BackgroundTask2 task) {
		this.task = task;
	}

	/**
	 * A plain worker cannot be canceled; the dialog's Cancel button stays disabled.
	 */
	public boolean isCancellable() {
		return false;
	}

	public void cancel() {
		// The flag is set even when the worker is not cancellable; the task itself decides whether
		// to look at it.
		canceled = true;
	}

	public boolean isCanceled() {
		return canceled;
	}
}
