package app.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a row's default value; a model element tag (type 1) has none.
 */
public class DefaultValueCellRenderer extends DefaultTableCellRenderer {
    private final TaggedValueDefinitionsPanel panel;

    public DefaultValueCellRenderer(TaggedValueDefinitionsPanel panel) {
        this.panel = panel;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        boolean none = ((TagDefinitionRow) panel.definitions.get(row)).getType() == 1;
        return super.getTableCellRendererComponent(table, none ? "" : value, isSelected, hasFocus, row, column);
    }
}
