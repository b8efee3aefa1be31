package app.ui;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Borders shared by the dialogs.
 */
public class Borders {
	/** Space of 4 pixels around a panel's content. */
	public static final Border PADDING = BorderFactory.createEmptyBorder(4, 4, 4, 4);
}
