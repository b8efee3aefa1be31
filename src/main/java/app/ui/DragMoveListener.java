/*
 * Forwards drag events on a handle to its LinkPanel, which moves that handle by the distance from
 * the press point.
 */
package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DragMoveListener extends MouseMotionAdapter {

    private final LinkPanel panel;

    DragMoveListener(LinkPanel panel) {
        this.panel = panel;
    }

    public void mouseDragged(MouseEvent e) {
        // Goes through a static accessor because moveHandle is private to LinkPanel.
        LinkPanel.dragHandle(panel, e);
    }
}
