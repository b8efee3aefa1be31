package app.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The values of a decision table: beside each row of the label column, one cell for each rule
 * (a column of the table).
 */
class ActionTable extends JTable {
    final TableSplitPanel panel;

    private final List rules = new ArrayList();

    private final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            // No rows until the panel has a condition table; rows follow its row model, so both
            // tables stay row-aligned.
            return panel.getConditionTable() == null ? 0 : panel.getConditionTable().getRowModel().size();
        }

        public int getColumnCount() {
            return rules.size();
        }

        @Override
        public String getColumnName(int column) {
            // Columns are headed 1, 2, ... by position.
            return String.valueOf(column + 1);
        }

        public Object getValueAt(int row, int column) {
            return panel.getDecisionTable().getValue(rowElement(row), ((RowEntry) rules.get(column)).element);
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // All cells or none are editable, depending on the decision table's lock setting.
            return panel.getDecisionTable().isAllowModifyForLocked();
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            panel.getDecisionTable().setValue(rowElement(row), ((RowEntry) rules.get(column)).element, String.valueOf(value));
            // Marks the panel changed after each edit.
            panel.changed(true);
        }
    };

    ActionTable(TableSplitPanel panel) {
        this.panel = panel;
        // The model is set before reload, which fires a structure change on it.
        setModel(model);
        setCellSelectionEnabled(true);
        setAutoResizeMode(AUTO_RESIZE_OFF);
        reload();
    }

    private ModelElement rowElement(int row) {
        return ((RowEntry) panel.getConditionTable().getRowModel().get(row)).element;
    }

    List getRules() {
        return rules;
    }

    /**
     * Reads the rules again from the decision table.
     */
    void reload() {
        // A running cell edit is committed first, while its column still matches the old rules.
        stopEditing();
        rules.clear();
        ModelElement[] elements = panel.getDecisionTable().getRules();
        for (int i = 0; i < elements.length; i++) {
            rules.add(new RowEntry(elements[i]));
        }
        // Structure change, because the number of columns may differ.
        model.fireTableStructureChanged();
    }

    void rowsChanged() {
        stopEditing();
        model.fireTableDataChanged();
    }

    /**
     * Adds a rule, a new column of values, last among the rules.
     */
    RowEntry createRow(boolean notify) {
        return panel.addEntry(DecisionTableElement.RULE, notify);
    }

    void stopEditing() {
        if (isEditing()) {
            getCellEditor().stopCellEditing();
        }
    }
}
