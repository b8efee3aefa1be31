package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Dialog content (see DialogContent) that is modal or not, keeps the result it closes with, and
 * whose default button answers Enter and cancel button Escape once it is shown.
 */
public class AbstractDialog extends DialogContent {
	private boolean modal;
	/**
	 * -1 until setResult is called; close() passes whatever is held, so closing before a result is
	 * set closes with -1.
	 */
	private int result = -1;
	private JButton defaultButton;

	public void setDialogTitle(String aTitle) {
		setTitle(aTitle);
	}

	public void setDialogModal(boolean aModal) {
		modal = aModal;
	}

	public boolean isDialogModal() {
		return modal;
	}

	public void setCloseMode(int aMode) {
		setDialogType(aMode);
	}

	public void addDefaultButton(JButton aButton) {
		defaultButton = aButton;
	}

	public void addCancelButton(final JButton aButton) {
		// Bound in the window-wide input map, so Escape works while any component of the window
		// has focus.
		getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				"cancel");
		getActionMap().put("cancel", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Clicks the button so that the button's own listeners do the cancelling.
				aButton.doClick();
			}
		});
	}

	public void addNotify() {
		super.addNotify();
		// The root pane exists only once the component sits in a window, so the default button is
		// put in force here and not in addDefaultButton.
		if (defaultButton != null && getRootPane() != null)
			getRootPane().setDefaultButton(defaultButton);
	}

	public void setResult(int aResult) {
		result = aResult;
	}

	public int getResult() {
		return result;
	}

	/**
	 * Closes the window with the result set.
	 */
	public void close() {
		close(result);
	}
}
