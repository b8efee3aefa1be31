package app.ui;

import javax.swing.JTable;

/**
 * The table of a grid diagram pane: a row per element of the grid.
 */
public class GridTable extends JTable {
    private final DiagramPane view;

    public GridTable(GridTableModel model, DiagramPane view) {
        super(model);
        this.view = view;
    }

    public DiagramPane getView() {
        return view;
    }
}
