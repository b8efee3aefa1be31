package app.ui;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Gives a page's table its look: row height, no vertical lines, and edits that end when the table
 * loses focus.
 */
public class TableDecorator {

    public void decorate(JTable table) {
        table.setRowHeight(20);
        table.setShowVerticalLines(false);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Swing client property that ends the edit when focus leaves the table.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        // Columns keep their model order.
        table.getTableHeader().setReorderingAllowed(false);
    }
}
