/*
 * Keeps the Export button in step with the path text: every insert, removal or attribute change
 * re-runs the enable check.
 */
package app.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PathDocumentListener implements DocumentListener {
	final BpmnExportDialog dialog;

	PathDocumentListener(BpmnExportDialog bpmnexportdialog) {
		dialog = bpmnexportdialog;
	}

	public void removeUpdate(DocumentEvent e) {
		dialog.updateOkEnabled();
	}

	public void insertUpdate(DocumentEvent e) {
		dialog.updateOkEnabled();
	}

	public void changedUpdate(DocumentEvent e) {
		dialog.updateOkEnabled();
	}
}
