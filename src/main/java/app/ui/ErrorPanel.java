package app.ui;

import java.awt.Component;

import javax.swing.JLabel;

/**
 * Tells the user that a newer version exists but this user may not install it.
 */
public class ErrorPanel {

	private final UpdateCallback callback;

	public ErrorPanel(UpdateCallback callback) {
		this.callback = callback;
	}

	/**
	 * The message as a component; it is written to the console too when the check shows one.
	 */
	public Component getComponent() {
		String text = Messages.getInstance().formatText(
				"A newer version of {0} is available, but you have no permission to install it."
						+ " Please ask your administrator to update it.",
				AppInfo.getProductName());
		// The console gets the text each time the component is asked for.
		if (callback.isShowConsole())
			System.out.println(text);
		// The text goes into the label as HTML.
		return new JLabel("<html>" + text + "</html>");
	}
}
