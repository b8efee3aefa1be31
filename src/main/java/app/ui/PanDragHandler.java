/*
 * Scrolls the page viewer's canvas while the left button is dragged, by the mouse's screen-space
 * movement since the previous event, and marks the owner as dragging.
 */
package app.ui;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

class PanDragHandler extends MouseMotionAdapter {
    final PageViewer owner;

    PanDragHandler(PageViewer owner) {
        this.owner = owner;
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) {
            if (!owner.dragging) {
                owner.dragging = true;
            }
            Point me = e.getPoint();
            SwingUtilities.convertPointToScreen(me, owner.canvas);
            Rectangle newRect = owner.canvas.getVisibleRect();

            // The content follows the mouse: moving 30 pixels right moves the view 30 pixels left.
            // This relies on a press having set dragAnchor, and then advances the anchor to the
            // current point.
            owner.canvas.scrollViewTo(newRect.x - (me.x - owner.dragAnchor.x),
                    newRect.y - (me.y - owner.dragAnchor.y),
                    owner.scrollPane);
            owner.dragAnchor = me;
        }
    }
}
