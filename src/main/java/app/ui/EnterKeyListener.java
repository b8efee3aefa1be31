/*
 * Triggers export confirmation when Enter is pressed in the path editor.
 */
package app.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class EnterKeyListener implements KeyListener {
	final BpmnExportDialog dialog;

	EnterKeyListener(BpmnExportDialog bpmnexportdialog) {
		dialog = bpmnexportdialog;
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		// Code 10 is Enter. While the dropdown is open, Enter picks an item instead of exporting.
		if (e.getKeyCode() == 10 && !(dialog.pathBox.isPopupVisible()))
			dialog.confirmExport();
	}

	public void keyReleased(KeyEvent e) {
	}
}
