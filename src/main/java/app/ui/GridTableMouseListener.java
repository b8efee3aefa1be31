package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTable;

/**
 * Right-click on the grid's rows: selects the row under the mouse unless it is selected, and shows
 * the grid's menu for the selected rows.
 */
class GridTableMouseListener extends MouseAdapter {
    final DiagramPane view;

    GridTableMouseListener(GridDiagramPaneBuilder builder, DiagramPane view) {
        this.view = view;
    }

    /**
     * Both press and release are handled because platforms differ on which of them is the popup
     * trigger.
     */
    public void mousePressed(MouseEvent e) {
        showPopup(e);
    }

    public void mouseReleased(MouseEvent e) {
        showPopup(e);
    }

    private void showPopup(MouseEvent e) {
        if (!e.isPopupTrigger() || !view.isPopupEnabled()) {
            return;
        }
        // The listener must be added only to a JTable.
        JTable table = (JTable) e.getComponent();
        int row = table.rowAtPoint(e.getPoint());
        // Row -1 means the click is outside the rows. Clicking a row that is not selected replaces
        // the selection, while clicking a selected row keeps a multiple selection.
        if (row >= 0 && !table.isRowSelected(row)) {
            table.setRowSelectionInterval(row, row);
        }
        GridRow[] selected = view.getSelectedElements();
        JPopupMenu menu = view.getGridModel().buildPopupMenu(selected,
                row >= 0 ? view.getGridModel().getRows().get(row) : null);
        // A read-only or unbound pane gives an empty menu, which is not shown.
        if (menu.getComponentCount() > 0) {
            menu.show(table, e.getX(), e.getY());
        }
    }
}
