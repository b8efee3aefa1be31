/*
 * Opens a modal dialog that edits the enumeration of the selected definition row, and repaints
 * that row's default value cell when the dialog returns 0.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.table.AbstractTableModel;

class EditEnumerationAction
	implements ActionListener {

	final TaggedValueDefinitionsPanel panel;
	
	EditEnumerationAction(TaggedValueDefinitionsPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent actionEvent) {
		// An active cell edit is committed first, so the row handed to the editor already holds
		// the typed values.
		if (panel.table.isEditing()) {
			panel.table.getCellEditor().stopCellEditing();
		}
		DialogWindow dialog =
			DialogWindow.
				create(panel, true, 0);
		int selectedRow = panel.table.getSelectedRow();
		dialog.setContent(
			new EnumerationEditor(
				panel,
				(TagDefinitionRow)panel.definitions.get(
					selectedRow)));

		int rc = dialog.showModal();
		if (rc == 0) {
			((AbstractTableModel)panel.table.getModel())
				.fireTableCellUpdated(selectedRow, 2);
		}
	}
}
