package app.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The plain cell of a grid pane: the value's text in the table's font (the grid's font size); a
 * TableValue shows its display text.
 */
public class BaseCellRenderer extends DefaultTableCellRenderer {
    protected final DiagramPane context;

    public BaseCellRenderer(DiagramPane context) {
        this.context = context;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused,
            int row, int column) {
        // The base call sets the selection colours and the value's plain text; a TableValue then
        // replaces that text.
        super.getTableCellRendererComponent(table, value, selected, focused, row, column);
        if (value instanceof TableValue) {
            setText(((TableValue) value).getDisplayText());
        }
        // Set after the base call so every cell uses the table's font.
        setFont(table.getFont());
        // One component paints every cell, so each call sets the text and font again.
        return this;
    }
}
