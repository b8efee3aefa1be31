package app.ui;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A scroll pane around a table that is enabled and disabled with it.
 */
public class TableScrollPane extends JScrollPane {
    private final JTable table;

    public TableScrollPane(JTable table) {
        super(table);
        this.table = table;
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A JScrollPane does not pass its enabled state to its view, so the table is set here.
        table.setEnabled(enabled);
    }
}
