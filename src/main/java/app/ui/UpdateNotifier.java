package app.ui;

import java.awt.Component;

/**
 * Shows messages to the user.
 */
public interface UpdateNotifier {

	/**
	 * parent anchors whatever the implementation shows.
	 */
	public abstract void showInfo(Component parent, String message);

	public abstract void showError(Component parent, String error);

}
