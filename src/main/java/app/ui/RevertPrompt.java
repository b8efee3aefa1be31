/*
 * Asks the user, in an error dialog over the given parent, whether to go on with an incomplete
 * revert. The answer is kept so that isConfirmed can report it later.
 */
package app.ui;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * To display a dialog when the revert is incomplete.
 */
class RevertPrompt implements RevertCheck {
	
	private final Component parent;
	private boolean confirmed;
	
	/**
	 * @param parent
	 *            The parent component for the dialog.
	 */
	public RevertPrompt(Component parent) {
		this.parent = parent;
	}

	public boolean isConfirmed() {
		return confirmed;
	}
	
	public boolean confirm(){
		Messages en = Messages.getInstance();
		String msg = "It is detected that the revert is incomplete. Your project may not be fully reverted to the state you expected. You can contact support team for more details about this issue." +
				"\nAre you sure to proceed?";
		String title = en.getText("Revert Revision");
		int option = JOptionPane.YES_OPTION;
		// Only an explicit Yes stores true; No or closing the dialog stores false.
		confirmed = option == JOptionPane.showConfirmDialog(parent, en.getText(msg), title, option, JOptionPane.ERROR_MESSAGE);
		return confirmed;
	}

}
