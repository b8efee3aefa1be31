package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

/**
 * Ctrl+Shift+C in an attribute table: copies the selected rows with their full (namespaced) names.
 */
class CopySpecialAction extends AbstractAction {
    final JTable table;

    final AttributeTableModel model;

    CopySpecialAction(AttributeTablePanel owner, JTable table, AttributeTableModel model) {
        this.table = table;
        this.model = model;
    }

    public void actionPerformed(ActionEvent e) {
        // true asks the model for namespaced names. The clipboard step is shared with CopyAction.
        CopyAction.copy(model.copyText(table.getSelectedRows(), true));
    }
}
