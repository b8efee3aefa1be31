package app.ui;

import javax.swing.JPanel;

/**
 * A dialog of the report writer: its fields, its title, and what OK does.
 */
public abstract class ReportDialog extends JPanel {

	/**
	 * The title of the window that shows this panel.
	 */
	public abstract String getTitle();

	/** Takes the fields in; called when OK closes the dialog. */
	protected abstract void apply();
}
