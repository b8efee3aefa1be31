package app.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * The label column of a decision table: a row for each condition, then (as sub-rows under them)
 * a row for each action, showing and editing its text.
 */
class ConditionTable extends JTable {
    final TableSplitPanel panel;

    /**
     * The shown rows, rebuilt by reload; the table model reads them by index.
     */
    private final List rows = new ArrayList();

    private final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            return rows.size();
        }

        public int getColumnCount() {
            return 1;
        }

        @Override
        public String getColumnName(int column) {
            return Localizer.getInstance().get("Conditions / Actions");
        }

        public Object getValueAt(int row, int column) {
            // Shows the element's name; the single column's index is not looked at.
            return ((RowEntry) rows.get(row)).element.getName();
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Every cell follows the decision table's isAllowModifyForLocked.
            return panel.getDecisionTable().isAllowModifyForLocked();
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            ((RowEntry) rows.get(row)).element.setName(String.valueOf(value));
            // String.valueOf turns a null value into the text "null"; the panel is then marked
            // changed.
            panel.changed(true);
        }
    };

    ConditionTable(TableSplitPanel panel) {
        this.panel = panel;
        setModel(model);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // reload comes last, so the model is in place before rows are read; it calls the panel
        // back, so the panel must be usable by now.
        reload();
    }

    List getRowModel() {
        return rows;
    }

    /**
     * Reads the rows again from the decision table.
     */
    void reload() {
        // An open editor is stopped first, so its value is written before the rows it points at
        // are replaced.
        if (isEditing()) {
            getCellEditor().stopCellEditing();
        }
        rows.clear();
        for (Object element : panel.getDecisionTable().getColumns()) {
            rows.add(new RowEntry((ModelElement) element));
        }
        model.fireTableDataChanged();
        // The panel hears of the new rows after the table has been told its data changed.
        panel.rowsChanged();
    }

    /**
     * Adds a condition, last among the conditions; notify tells the project of the change.
     */
    RowEntry createRow(boolean notify) {
        return panel.addEntry(DecisionTableElement.CONDITION, notify);
    }

    /**
     * Adds an action, a sub-row under the conditions, last among the actions.
     */
    RowEntry createSubRow(boolean notify) {
        return panel.addEntry(DecisionTableElement.ACTION, notify);
    }
}
