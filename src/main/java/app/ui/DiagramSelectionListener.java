/*
 * Re-checks whether Export can be enabled each time the diagram selection changes.
 */
package app.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class DiagramSelectionListener implements ListSelectionListener {
	final BpmnExportDialog dialog;

	DiagramSelectionListener(BpmnExportDialog bpmnexportdialog) {
		dialog = bpmnexportdialog;
	}

	public void valueChanged(ListSelectionEvent e) {
		dialog.updateOkEnabled();
	}
}
