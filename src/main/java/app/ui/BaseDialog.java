package app.ui;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * A dialog window that keeps the result it was closed with; its default button answers Enter and
 * its cancel button Escape.
 */
public class BaseDialog extends JDialog {
	private int result = -1;
	private final int dialogType;

	public BaseDialog(Frame aFrame, String aTitle, boolean aModal, int aType) {
		super(aFrame, aTitle, aModal);
		dialogType = aType;
		// Closing from the window's own button disposes the dialog and leaves the result at -1.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	public BaseDialog(Dialog aDialog, String aTitle, boolean aModal, int aType) {
		super(aDialog, aTitle, aModal);
		dialogType = aType;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	public int getDialogType() {
		return dialogType;
	}

	public void setResult(int aResult) {
		result = aResult;
	}

	/**
	 * The result set before the dialog closed; -1 when it was closed by the window's own button.
	 */
	public int getResult() {
		return result;
	}

	public void setDefaultButton(JButton aButton) {
		getRootPane().setDefaultButton(aButton);
	}

	public void setCancelButton(final JButton aButton) {
		// Escape is bound for the whole window, so it works whichever component has focus.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
		// Escape clicks the button, so it runs the same listeners as a mouse click on Cancel; a
		// later call replaces the binding.
		getRootPane().getActionMap().put("cancel", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				aButton.doClick();
			}
		});
	}
}
