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
        // One more for the Name column at 0.
        return model.getColumns().length + 1;
    }

    public String getColumnName(int column) {
        // Shifted by one: table column 1 shows diagram column 0.
        return column == 0 ? Localizer.getInstance().translate("Name") : model.getColumns()[column - 1];
    }

    /**
     * The name cell holds the element as a label (linked to its sub-diagram); the other cells the
     * element's property of the column, as a model element value when it holds elements.
     */
    public Object getValueAt(int row, int column) {
        GridRow gridRow = model.getRows().get(row);
        // A new value object on each call; column 0 always holds a label.
        return column == 0 ? new LabelCellValue(new LabelSpec[] {new LabelSpec(gridRow.getItem())})
                : gridRow.getValue(column - 1);
    }

    /** Labels (to follow their links) and model element values (to open them) are edited. */
    public boolean isCellEditable(int row, int column) {
        Object value = getValueAt(row, column);
        // Plain text cells are never editable.
        return value instanceof LabelCellValue || value instanceof ModelElementValue;
    }

    /** An edit changes the elements themselves; the cell is drawn again. */
    public void setValueAt(Object value, int row, int column) {
        // The value is ignored; only a repaint is requested.
        fireTableCellUpdated(row, column);
    }

    /** A label's text: its name, then the name of the element it sits in. */
    public static String compose(String primary, String secondary) {
        // For example, ("Order", "Sales") gives "Order (Sales)", while a null or empty secondary
        // gives "Order" alone.
        return secondary == null || secondary.length() == 0 ? primary : primary + " (" + secondary + ")";
    }

    /** Text as a cell shows it: "" for none. */
    public static String display(String text) {
        // Null becomes "" so that the cell never shows "null".
        return text == null ? "" : text;
    }
}
