package app.ui;

/**
 * Global listener for application global dialog events.
 */
public interface DialogGlobalListener {
	/**
	 * Called for every dialog opened or closed once this listener is set.
	 */
	public void dialogOpened(UIDialog aDialog);

	public void dialogClosed(UIDialog aDialog);
}
