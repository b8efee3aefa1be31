/*
 * Records where the mouse was pressed inside a handle so LinkPanel can move that handle relative
 * to this point during a drag.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DragStartListener extends MouseAdapter {

    private final LinkPanel panel;

    DragStartListener(LinkPanel panel) {
        this.panel = panel;
    }

    public void mousePressed(MouseEvent mouseEvent) {
        // getPoint is relative to the pressed handle, the same frame later drag events use.
        LinkPanel.setDragStart(panel, mouseEvent.getPoint());
    }
}
