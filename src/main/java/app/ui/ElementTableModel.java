package app.ui;

import javax.swing.table.AbstractTableModel;

/**
 * A table of rows: the first column shows each row, the second its value.
 */
class ElementTableModel extends AbstractTableModel {
    private final TableRow[] rows;

    private final String[] columnNames;

    ElementTableModel(TableRow[] rows, String[] columnNames) {
        // Both arrays are kept as given, not copied.
        this.rows = rows;
        this.columnNames = columnNames;
    }

    TableRow[] getRows() {
        return rows;
    }

    public int getRowCount() {
        return rows.length;
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    public Object getValueAt(int row, int column) {
        // Column 0 shows the row's text; every other column shows its value.
        return column == 0 ? rows[row].toString() : rows[row].value;
    }
}
