package app.ui;

import javax.swing.table.AbstractTableModel;

/**
 * The grid's rows as a table: the element's name first, then the grid diagram's columns.
 */
public class GridTableModel extends AbstractTableModel {
    private final GridModel model;

    public GridTableModel(GridModel model) {
        this.model = model;
    }

    public int getRowCount() {
        return model.getRows().size();
    }

    public int getColumnCount() {
        return model.getColumns().length + 1;
    }

    public String getColumnName(int column) {
        return column == 0 ? Localizer.getInstance().translate("Name") : model.getColumns()[column - 1];
    }

    public Object getValueAt(int row, int column) {
        GridRow gridRow = model.getRows().get(row);
        return column == 0 ? gridRow.getItem().getNickname() : gridRow.getValue(column - 1);
    }
}
