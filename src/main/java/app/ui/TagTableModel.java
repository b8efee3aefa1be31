package app.ui;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * The tag definitions table over a list of TagDefinitionRows: name, tag type and default value.
 * Rows are edited only while adding is enabled; a model element tag (type 1) has no default value.
 */
public class TagTableModel extends AbstractTableModel {
    private final Messages messages;
    private final ArrayList data;

    public TagTableModel(Messages messages, ArrayList data) {
        this.messages = messages;
        this.data = data;
    }

    /**
     * Subclasses return false to make every cell read-only. With true, name and type always edit.
     */
    protected boolean isAddEnabled() {
        return true;
    }

    public int getRowCount() {
        return data.size();
    }

    public int getColumnCount() {
        return 3;
    }

    public String getColumnName(int column) {
        // Columns 0, 1 and 2 are Name, Type and Default Value; any other index reads as Default
        // Value.
        return messages.getString(column == 0 ? "Name" : column == 1 ? "Type" : "Default Value");
    }

    public Object getValueAt(int rowIndex, int column) {
        TagDefinitionRow row = (TagDefinitionRow) data.get(rowIndex);
        // The type goes out boxed as an Integer, which the type renderer and editor cast.
        return column == 0 ? row.getName() : column == 1 ? (Object) Integer.valueOf(row.getType())
                : row.getDefaultValue();
    }

    public boolean isCellEditable(int rowIndex, int column) {
        // The default value cell stays locked for a model element tag (type 1).
        return isAddEnabled() && (column != 2 || ((TagDefinitionRow) data.get(rowIndex)).getType() != 1);
    }

    public void setValueAt(Object value, int rowIndex, int column) {
        TagDefinitionRow row = (TagDefinitionRow) data.get(rowIndex);
        if (column == 0) {
            row.setName((String) value);
        } else if (column == 1) {
            // The value must be an Integer, as TagTypeCellEditor returns. setType tells the row's
            // listeners.
            row.setType(((Integer) value).intValue());
        } else {
            row.setDefaultValue((String) value);
        }
        // The whole row is redrawn, so the default value cell shows the new type's editability.
        fireTableRowsUpdated(rowIndex, rowIndex);
    }
}
