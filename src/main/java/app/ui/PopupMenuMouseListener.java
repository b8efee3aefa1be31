/*
 * Shows the grid model's popup menu when the platform popup trigger happens on the component it
 * listens to. The builder adds it to the table viewport only when the view enables popups.
 */
package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPopupMenu;

class PopupMenuMouseListener implements MouseListener {
    final DiagramPane view;

    PopupMenuMouseListener(GridDiagramPaneBuilder builder, DiagramPane view) {
        this.view = view;
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * Both press and release are checked because platforms differ in which of the two carries the
     * popup trigger.
     */
    public void mousePressed(MouseEvent e) {
        showPopupIfTriggered(e);
    }

    public void mouseReleased(MouseEvent e) {
        showPopupIfTriggered(e);
    }

    private void showPopupIfTriggered(MouseEvent e) {
        if (e.isPopupTrigger()) {
            // Rows are passed as null, so the menu is built with no row context.
            JPopupMenu popupMenu = this.view.getGridModel().buildPopupMenu(
                    (GridRow[]) null, (GridRow) null);
            // A null or empty menu is not shown.
            if (popupMenu != null && popupMenu.getComponentCount() > 0) {
                popupMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }
}
