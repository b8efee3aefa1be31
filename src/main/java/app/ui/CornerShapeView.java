package app.ui;

import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 *  Shape view with one cut corner, chosen by rotation.
 */
public class CornerShapeView extends AbstractShapeView {

    /**
     * Length in pixels of the cut along each edge; shapes smaller than this get coordinates
     * outside their bounds.
     */
    static final int CORNER_SIZE = 15;

    @Override
    protected void paintShape(Graphics2D g2d, ModelElement2 t) {
        // The geometry is chosen on each paint, so rotation changes show at the next repaint.
        ShapeGeometry geometry = chooseGeometry(t);

        // Writes into the shared size field that the geometry objects read; it must be set before
        // addOutlinePoints runs.
        t.getSize(size);
        // Shrinking by 1 keeps the right and bottom strokes inside the shape: a 100x50 element is
        // outlined to 99,49.
        size.height--;
        size.width--;
        Polygon polygon = new Polygon();
        geometry.addOutlinePoints(polygon);

        geometry.paintBefore(g2d, t);

        // paintAfter runs in finally, so it always pairs with paintBefore, even if fill or draw
        // throws.
        try {
            if (t.isFillVisible()) {
                beforeFill(t, g2d);
                // fill poly
                fillShape(g2d, polygon);

                afterFill(t, g2d);
            }

            if (beforeDraw(t, g2d)) {
                // draw poly
                drawShape(g2d, polygon);

                afterDraw(t, g2d);
            }
        } finally {
            geometry.paintAfter(g2d, t);
        }
    }

    private ShapeGeometry chooseGeometry(ModelElement2 t) {
        ShapeGeometry geometry;
        // The cast assumes every element painted here is a RotatableView; a rotation other than
        // 90, 180 or 270 falls back to a top-right cut.
        int r = ( (RotatableView) t).getRotation();

        if (r == 90) {
            geometry = new CutBottomRight(this);
        } else if (r == 180) {
            geometry = new CutBottomLeft(this);
        } else if (r == 270) {
            geometry = new CutTopLeft(this);
        } else {
            geometry = new CutTopRight(this);
        }

        return geometry;
    }

    /**
     *  Fills a shape using g2d.
     *
     *  @param g2d    The graphics to use to fill the shape.
     *  @param poly   The shape to draw.
     */
    protected void fillShape(Graphics2D g2d, Polygon poly) {
        g2d.fillPolygon(poly);
    }

    /**
     *  Draws a shape using g2d.
     *
     *  @param g2d    The graphics to use to draw the shape.
     *  @param poly   The shape to draw.
     */
    protected void drawShape(Graphics2D g2d, Polygon poly) {
        g2d.drawPolygon(poly);
    }

    /**
     *  @param x,y coordinate of point.
     *  @param t model
     *  @param useHotSpots
     *  @return true if (x,y) is inside the model element t.
     */
    @Override
    protected boolean contains(double x, double y,
        ModelElement2 t, boolean useHotSpots) {
        // The hit test uses the full rectangle and not the shrunken outline, so the cut corner
        // still counts as inside.
        t.getSize(size);
        return x >= 0 && y >= 0
            && x < size.width && y < size.height;
    }

}
