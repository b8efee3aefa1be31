package app.ui;

import javax.swing.ListSelectionModel;

/**
 * Sets up a grid table: cells selected in blocks (for copying) with grid lines.
 */
class GridViewSetup {
    static void setup(DiagramPane view, GridTable table, GridSettings settings) {
        // Cell selection, not row selection, so rectangular blocks can be copied.
        table.setCellSelectionEnabled(true);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.setShowGrid(true);
        // Column dragging is off, so Name always stays the first column.
        table.getTableHeader().setReorderingAllowed(false);
        // Replaces the table's default renderers and its null editors.
        table.setCells(new LabelCellRenderer(view), new ModelCellRenderer(view), new MultiLabelCellEditor(),
                new ModelCellEditor(view, settings));
    }
}
