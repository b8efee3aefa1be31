package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * The Find button: shows or hides the find panel, and puts the cursor in its search field. In an
 * attribute table (Ctrl+F) it asks for a text and selects the next row whose name holds it.
 */
class FindAction extends AbstractAction {
    final DiagramPane view;

    AttributeTableModel model;

    JTable table;

    FindAction(GridDiagramPaneBuilder builder, DiagramPane view) {
        this.view = view;
    }

    FindAction(AttributeTablePanel owner, AttributeTableModel model, JTable table) {
        this.view = null;
        this.model = model;
        this.table = table;
    }

    public void actionPerformed(ActionEvent e) {
        if (table != null) {
            String text = JOptionPane.showInputDialog(table, "Find:");
            if (text != null) {
                findNext(text);
            }
            return;
        }
        boolean shown = view.getFindButton().isSelected();
        view.getFindPanel().setVisible(shown);
        view.revalidate();
        if (shown) {
            view.getSearchField().requestFocusInWindow();
        }
    }

    /**
     * Selects the first row after the selected one (going round) whose name holds the text,
     * ignoring case; false when none does.
     */
    boolean findNext(String text) {
        int count = model.getRowCount();
        String wanted = text.toLowerCase();
        for (int i = 1; i <= count; i++) {
            int row = (table.getSelectedRow() + i) % count;
            if (model.getName(row).toLowerCase().contains(wanted)) {
                table.setRowSelectionInterval(row, row);
                table.scrollRectToVisible(table.getCellRect(row, 1, true));
                return true;
            }
        }
        return false;
    }
}
