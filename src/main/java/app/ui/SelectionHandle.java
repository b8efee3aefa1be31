package app.ui;

import java.awt.Graphics;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

/**
 * The small square drawn where a figure anchors it, by which a selection is dragged.
 */
public class SelectionHandle extends JComponent {
    private final DiagramFigure figure;

    public SelectionHandle(DiagramFigure figure) {
        this.figure = figure;
    }

    /** Puts the handle at the figure's anchor point. */
    public void updateLocation() {
        // With no anchor point the handle keeps its old bounds.
        Point2D point = figure.getAnchorPoint(this);
        if (point != null) {
            // A 6 by 6 square centred on the anchor: an anchor at (100, 40) gives the bounds (97,
            // 37, 6, 6).
            setBounds((int) point.getX() - 3, (int) point.getY() - 3, 6, 6);
        }
    }

    protected void paintComponent(Graphics g) {
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
