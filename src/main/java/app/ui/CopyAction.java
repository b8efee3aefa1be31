package app.ui;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

/**
 * Ctrl+C in an attribute table: copies the selected rows as "name<TAB>value" lines, names as shown.
 */
class CopyAction extends AbstractAction {
    final JTable table;

    final AttributeTableModel model;

    CopyAction(AttributeTablePanel owner, JTable table, AttributeTableModel model) {
        this.table = table;
        this.model = model;
    }

    public void actionPerformed(ActionEvent e) {
        // false asks for names as shown, not namespaced. With no rows selected, the model gets an
        // empty array.
        copy(model.copyText(table.getSelectedRows(), false));
    }

    static void copy(String text) {
        StringSelection selection = new StringSelection(text);
        // The selection is its own owner, so nothing needs to be told when another copy replaces
        // it.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
    }
}
