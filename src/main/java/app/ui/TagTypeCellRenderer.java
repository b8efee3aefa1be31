package app.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a tag type code by its name.
 */
public class TagTypeCellRenderer extends DefaultTableCellRenderer {
    /** The tag types by code. */
    static final String[] TYPE_NAMES = {"Text", "Model Element", "Enumeration", "HTML Text", "Multi-line Text",
        "Integer", "Floating Point Number", "Boolean"};

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // A null value shows as type 0. The code indexes TYPE_NAMES directly, so the array order
        // must follow the codes, e.g. 3 is HTML Text.
        int type = value == null ? 0 : ((Integer) value).intValue();
        return super.getTableCellRendererComponent(table, Messages.getInstance().getString(TYPE_NAMES[type]),
                isSelected, hasFocus, row, column);
    }
}
