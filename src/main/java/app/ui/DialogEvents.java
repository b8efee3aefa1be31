package app.ui;

/**
 * Notification of dialog events. Dialog event means an UIDialog was opened or
 * closed.
 */
public final class DialogEvents {
	/**
	 * Only one global listener exists, and while it is null every notification does nothing.
	 */
	private static DialogGlobalListener globalListener;

	private DialogEvents() {
	}

	/**
	 * Set the global dialog listener.
	 */
	public static void setGlobalListener(DialogGlobalListener l) {
		// Replacing one listener with another logs an error but still replaces it. Passing null
		// clears it silently.
		if (globalListener != null && l != null)
			Logger.error("Current UIDialogGlobalListener is not null");

		globalListener = l;
	}

	static void notifyOpened(UIDialog aDialog) {
		if (globalListener != null)
			globalListener.dialogOpened(aDialog);
	}

	static void notifyClosed(UIDialog aDialog) {
		if (globalListener != null)
			globalListener.dialogClosed(aDialog);
	}
}
