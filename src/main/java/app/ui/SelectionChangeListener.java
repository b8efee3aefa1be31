/*
 * Recomputes the move and delete buttons on every selection change in any of the three tables:
 * move up or down needs a selected row that can move that way, and delete needs any selection.
 */
package app.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener implements ListSelectionListener {
    final DecisionTableEditor editor;
    SelectionChangeListener(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void valueChanged(ListSelectionEvent event) {
        RowSelection selectedRow = this.editor.tablePanel.getSelectedRow();
        this.editor.moveUpButton.setEnabled(selectedRow != null && selectedRow.canMoveUp());
        this.editor.moveDownButton.setEnabled(selectedRow != null && selectedRow.canMoveDown());
        this.editor.deleteButton.setEnabled(this.editor.tablePanel.hasSelection());
    }
}
