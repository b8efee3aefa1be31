/*
 * Applies the view's filter when Enter is released in the search field, the same action as the
 * Find button.
 */
package app.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class SearchFieldKeyListener implements KeyListener {
    final DiagramPane view;

    SearchFieldKeyListener(GridDiagramPaneBuilder builder, DiagramPane view) {
        this.view = view;
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
        // 10 is KeyEvent.VK_ENTER; other keys do nothing.
        if (e.getKeyCode() == 10) {
            this.view.applyFilter();
        }
    }
}
