package app.ui;

import javax.swing.Icon;
import javax.swing.table.AbstractTableModel;

/**
 * The rows of an attribute table: Icon, Name and Value. A name is shown after one "[>]" marker per
 * level of depth (IndentedTableCellRenderer turns them into an indent), without its "prefix:"
 * namespace when the namespace is hidden.
 */
class AttributeTableModel extends AbstractTableModel {
    private static final String[] COLUMNS = {"Icon", "Name", "Value"};

    private final AttributeDescriptor[] descriptors;

    private final boolean hideNamespace;

    AttributeTableModel(AttributeDescriptor[] descriptors, boolean hideNamespace) {
        this.descriptors = descriptors;
        this.hideNamespace = hideNamespace;
    }

    public int getRowCount() {
        return descriptors.length;
    }

    public int getColumnCount() {
        return COLUMNS.length;
    }

    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    /**
     * Column 0 is declared as Icon so the table draws the icon itself; the other columns are text.
     */
    public Class getColumnClass(int column) {
        return column == 0 ? Icon.class : String.class;
    }

    public Object getValueAt(int row, int column) {
        AttributeDescriptor descriptor = descriptors[row];
        if (column == 0) {
            return descriptor.getIcon();
        }
        if (column == 2) {
            return descriptor.getValue();
        }
        // Column 1 is the name column. Example: depth 2 and "xml:lang" with the namespace hidden
        // gives "[>][>]lang".
        return "[>]".repeat(descriptor.getDepth()) + getName(row);
    }

    /**
     * The row's name as shown, without indent markers.
     */
    String getName(int row) {
        String name = descriptors[row].getName();
        // Only the first colon splits, so "a:b:c" shows as "b:c"; a name without a colon is shown
        // whole.
        int colon = name.indexOf(':');
        return hideNamespace && colon >= 0 ? name.substring(colon + 1) : name;
    }

    /**
     * The selected rows as "name<TAB>value" lines, with the full (namespaced) names when full is
     * set.
     */
    String copyText(int[] rows, boolean full) {
        StringBuilder text = new StringBuilder();
        // The rows are indexes into this model, not view rows of a sorted or filtered table.
        for (int i = 0; i < rows.length; i++) {
            AttributeDescriptor descriptor = descriptors[rows[i]];
            // A null value copies as an empty field, and every line, the last one too, ends in a
            // newline.
            text.append(full ? descriptor.getName() : getName(rows[i])).append('\t')
                .append(descriptor.getValue() == null ? "" : descriptor.getValue()).append('\n');
        }
        return text.toString();
    }
}
