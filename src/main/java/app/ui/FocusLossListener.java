/*
 * Closes the path dropdown when its text editor loses keyboard focus.
 */
package app.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FocusLossListener implements FocusListener {
	final BpmnExportDialog dialog;

	FocusLossListener(BpmnExportDialog bpmnexportdialog) {
		dialog = bpmnexportdialog;
	}

	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {
		dialog.pathBox.hidePopup();
	}
}
