package app.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The rule heading of a decision table: the "Rules" caption over one cell for each rule, showing
 * its number; a rule is selected by its cell.
 */
class RuleTable extends JTable {
    final TableSplitPanel panel;

    private final JLabel header = new JLabel(Localizer.getInstance().get("Rules"), JLabel.CENTER);

    /**
     * One row with one column per rule; there are no columns until the action table exists.
     */
    private final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            return 1;
        }

        public int getColumnCount() {
            return panel.getActionTable() == null ? 0 : panel.getActionTable().getRules().size();
        }

        public Object getValueAt(int row, int column) {
            // Rules are numbered from 1, so column 0 shows "1".
            return String.valueOf(column + 1);
        }
    };

    RuleTable(TableSplitPanel panel) {
        this.panel = panel;
        setModel(model);
        // Only columns are selected, so a click picks a rule.
        setColumnSelectionAllowed(true);
        setRowSelectionAllowed(false);
        setAutoResizeMode(AUTO_RESIZE_OFF);
    }

    Component getHeaderComponent() {
        return header;
    }

    void reload() {
        // A structure change, because the column count follows the rule count.
        model.fireTableStructureChanged();
    }
}
