package app.ui;

import javax.swing.JTable;

/**
 * Gives the table the new font size, and rows the font size plus 10 pixels.
 */
class TableRowHeightListener implements FontSizeListener {
    final JTable table;

    TableRowHeightListener(GridDiagramPaneBuilder builder, JTable table) {
        this.table = table;
    }

    public void applyFontSize(float fontSize) {
        table.setFont(table.getFont().deriveFont(fontSize));
        // Reads the font back after setting it, so the row height follows the applied size: 12
        // gives rows of 22 pixels.
        table.setRowHeight(table.getFont().getSize() + 10);
    }
}
