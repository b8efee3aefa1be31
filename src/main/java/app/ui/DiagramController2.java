package app.ui;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JViewport;

/**
 * Zooms the diagram shown in the diagram area: to a scale, a step in or out (25 percent, not
 * below 25, as the Diagram menu does), actual size, or to fit the visible part of the area by
 * width, height, the whole page or the selected shape. Each change redraws the area and posts a
 * ZoomChangedEvent (the area's id, the new scale) to the host bridge.
 */
public class DiagramController2 {
    /**
     * Shared count of controllers made; each takes the next value as its id, the first getting 1.
     */
    private static int areas;

    private final EditorView view;

    private final int id;

    public DiagramController2(EditorView view) {
        this.view = view;
        this.id = ++areas;
    }

    public EditorView getView() {
        return view;
    }

    /**
     * Shows the diagram at the given scale (1.0 for actual size); nothing while no diagram is
     * shown.
     */
    public void setZoom(double scale) {
        ContentNode diagram = view.getDiagram();
        if (diagram == null) {
            return;
        }
        // The diagram holds a whole percent: 1.234 is stored as 123.
        diagram.setZoom((int) Math.round(scale * 100));
        view.revalidate();
        view.repaint();
        ZoomChangedEvent event = new ZoomChangedEvent();
        event.setZoomId(id);
        // Read back from the diagram, so the event carries the rounded scale (1.23), not the one
        // asked for.
        event.setZoomScale(diagram.getZoom() / 100.0);
        HostBridge.getInstance().post(event);
    }

    private int zoom() {
        // 100 with no diagram, so steps then start from actual size, though setZoom does nothing.
        return view.getDiagram() == null ? 100 : view.getDiagram().getZoom();
    }

    public void zoomIn() {
        // No upper bound: 100 becomes 125, then 150.
        setZoom((zoom() + 25) / 100.0);
    }

    public void zoomOut() {
        // Floor of 25 percent: 40 gives 25, and 25 stays 25.
        setZoom(Math.max(25, zoom() - 25) / 100.0);
    }

    public void zoomActual() {
        setZoom(1.0);
    }

    public void zoomWidth() {
        fit(diagramBounds(), true, false);
    }

    public void zoomHeight() {
        fit(diagramBounds(), false, true);
    }

    public void zoomPage() {
        fit(diagramBounds(), true, true);
    }

    /**
     * Fits the selected shape into the visible part and scrolls to it; nothing without a
     * selection.
     */
    public void zoomSelection() {
        Document2 shape = view.getSelectedShape();
        if (shape == null || shape.getLayout() == null) {
            return;
        }
        Rectangle bounds = shape.getLayout();
        fit(bounds, true, true);
        // The rounded scale the diagram now holds, so the scroll rectangle matches what is drawn.
        double scale = zoom() / 100.0;
        view.scrollRectToVisible(new Rectangle((int) (bounds.x * scale), (int) (bounds.y * scale),
                (int) (bounds.width * scale), (int) (bounds.height * scale)));
    }

    private Rectangle diagramBounds() {
        ContentNode diagram = view.getDiagram();
        // With no diagram a 1 by 1 size; setZoom then does nothing.
        Dimension size = diagram == null ? new Dimension(1, 1) : diagram.getRenderer().getSize(diagram);
        return new Rectangle(0, 0, size.width, size.height);
    }

    private void fit(Rectangle bounds, boolean byWidth, boolean byHeight) {
        // Inside a scroll pane the viewport's extent is the visible part; elsewhere the view's
        // whole size is used.
        Dimension visible = view.getParent() instanceof JViewport
                ? ((JViewport) view.getParent()).getExtentSize() : view.getSize();
        // Starts unbounded so only the chosen axes limit it; every caller picks at least one.
        double scale = Double.MAX_VALUE;
        if (byWidth) {
            // Math.max(1, ...) keeps an empty width from dividing by zero.
            scale = Math.min(scale, visible.width / (double) Math.max(1, bounds.width));
        }
        if (byHeight) {
            scale = Math.min(scale, visible.height / (double) Math.max(1, bounds.height));
        }
        // Never below 25 percent: a page 2000 wide in a view 400 wide gives 0.2, raised to 0.25.
        setZoom(Math.max(0.25, scale));
    }
}
