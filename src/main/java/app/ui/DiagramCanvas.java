package app.ui;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

/**
 * The diagram area while it shows a diagram: the project of the diagram, the selection of its
 * shapes, the bounds of what is drawn and the scroll pane it is drawn in. A canvas of views holds
 * them as elements and connectors, at a scale, and tells its canvas listeners when the scale
 * changes.
 */
public abstract class DiagramCanvas extends JPanel {
    /** The layer of the views drawn over highlighted figures. */
    public static final Integer HIGHLIGHT_LAYER = javax.swing.JLayeredPane.PALETTE_LAYER;

    private final Vector elements = new Vector();

    private final Vector connectors = new Vector();

    private final List canvasListeners = new ArrayList();

    private final SelectionManager selectionManager = new SelectionManager(this);

    private double scale = 1;

    private boolean excluded;

    public abstract ProjectContext getProject();

    /**
     * Selects the shapes; scroll brings the first into view, focus gives the area the focus.
     */
    public abstract void selectElements(Document2[] shapes, boolean scroll, boolean focus);

    /**
     * The diagram's drawn area, in diagram coordinates.
     */
    public abstract Rectangle2D getDiagramBounds();

    public abstract JScrollPane getScrollPane();

    /**
     * The diagram shown.
     */
    public abstract ContentNode getContentNode();

    /** The views of the shapes (ModelElement2). */
    public Vector getElements() {
        return elements;
    }

    /** The views of the connectors (ModelConnector). */
    public Vector getConnectors() {
        return connectors;
    }

    public SelectionManager getSelectionManager() {
        return selectionManager;
    }

    public double getScale() {
        return scale;
    }

    /**
     * Zooms to the scale; with center set, the point in the middle of the view stays there. The
     * canvas listeners hear of the change.
     */
    public void setScale(float scale, boolean center) {
        JScrollPane pane = (JScrollPane) javax.swing.SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
        Rectangle view = getVisibleRect();
        double old = this.scale;
        this.scale = scale;
        scaleChanged();
        revalidate();
        repaint();
        if (center && pane != null) {
            double factor = scale / old;
            scrollViewTo((int) ((view.x + view.width / 2) * factor) - view.width / 2,
                    (int) ((view.y + view.height / 2) * factor) - view.height / 2, pane);
        }
        CanvasEvent event = new CanvasEvent(this);
        for (int i = 0; i < canvasListeners.size(); i++) {
            ((CanvasListener) canvasListeners.get(i)).canvasChanged(event);
        }
    }

    /**
     * Lays the views out again at the new scale.
     */
    protected void scaleChanged() {
        revalidate();
    }

    public void addCanvasListener(CanvasListener listener) {
        canvasListeners.add(listener);
    }

    public void removeCanvasListener(CanvasListener listener) {
        canvasListeners.remove(listener);
    }

    /**
     * Scrolls the pane's view so its top left corner is at the point, kept inside the canvas.
     */
    public void scrollViewTo(int x, int y, JScrollPane pane) {
        Rectangle extent = pane.getViewport().getViewRect();
        x = Math.max(0, Math.min(x, getWidth() - extent.width));
        y = Math.max(0, Math.min(y, getHeight() - extent.height));
        pane.getViewport().setViewPosition(new Point(x, y));
    }

    /**
     * Scrolls by the wheel: the vertical bar, or with shift held the horizontal one.
     */
    public void handleMouseWheel(MouseWheelEvent e, JScrollBar vertical, JScrollBar horizontal) {
        JScrollBar bar = e.isShiftDown() ? horizontal : vertical;
        bar.setValue(bar.getValue() + e.getUnitsToScroll() * bar.getUnitIncrement(e.getWheelRotation()));
    }

    /** Whether the canvas is left out of a viewer's start items. */
    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }
}
