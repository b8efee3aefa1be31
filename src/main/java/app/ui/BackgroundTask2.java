package app.ui;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * A task performed on a thread of its own while a modal ProgressDialog shows; execute returns the
 * task's result once it is done. The worker made for the task decides whether the dialog can
 * cancel it.
 */
public abstract class BackgroundTask2 {

	protected final UpdateContext context;

	/**
	 * Whether a download task installs what it downloaded.
	 */
	protected boolean installAfterDownload;

	/**
	 * The thread performing the task while it runs.
	 */
	volatile Thread thread;

	protected BackgroundTask2(UpdateContext context) {
		this.context = context;
	}

	protected abstract void setupDialog(ProgressDialog dialog);

	protected abstract Object performTask(TaskContext context);

	protected BackgroundWorker createWorker() {
		return new BackgroundWorker(this);
	}

	/**
	 * Performs the task with a progress dialog over the owner and returns its result; a failure
	 * of the task is thrown again here.
	 */
	public Object execute(final Component owner) {
		final BackgroundWorker worker = createWorker();
		final ProgressDialog[] dialogs = new ProgressDialog[1];
		// The dialog is built on the event thread; the one-element array carries it out of the
		// anonymous class.
		Runnable create = new Runnable() {
			public void run() {
				dialogs[0] = new ProgressDialog(owner, worker);
				setupDialog(dialogs[0]);
			}
		};
		final boolean onEventThread = SwingUtilities.isEventDispatchThread();
		try {
			if (onEventThread)
				create.run();
			else
				SwingUtilities.invokeAndWait(create);
		} catch (Exception e) {
			// A failure or interrupt while waiting for the event thread ends the call before any
			// task starts.
			throw new IllegalStateException(e);
		}
		final ProgressDialog dialog = dialogs[0];

		// Slot 0 takes the task's result and slot 1 a RuntimeException it threw; an Error leaves
		// both empty.
		final Object[] outcome = new Object[2];
		thread = new Thread(new Runnable() {
			public void run() {
				try {
					outcome[0] = performTask(dialog);
				} catch (RuntimeException e) {
					outcome[1] = e;
				} finally {
					// The dialog is disposed in finally, on the event thread, so it closes whether
					// the task returned or threw.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							dialog.dispose();
						}
					});
				}
			}
		}, "Background task");

		if (onEventThread) {
			// On the event thread the task must start first, because showing the modal dialog
			// blocks until it is disposed.
			thread.start();
			dialog.setVisible(true);
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					dialog.setVisible(true);
				}
			});
			thread.start();
		}
		try {
			// Waiting on the thread makes the outcome slots fully written before they are read.
			thread.join();
		} catch (InterruptedException e) {
			// An interrupted wait cancels the worker and restores the interrupt flag; the outcome
			// may then still be empty, and null is returned.
			worker.cancel();
			Thread.currentThread().interrupt();
		}

		if (outcome[1] != null)
			throw (RuntimeException) outcome[1];
		return outcome[0];
	}
}
