package app.ui;

import java.awt.Graphics2D;

/**
 * Something a paint panel draws.
 */
public interface PaintElement {

    /**
     * Called on every repaint of the panel, so it may run many times for one element.
     */
    public void paint(Graphics2D g);
}
