package app.ui;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * The model of a connector shape: the relationship element it shows and the connector that holds
 * its layout on the diagram. Quick create attaches it from the shape the canvas has selected and
 * reattaches its end to the new element; relink makes the relationship follow its shapes.
 */
public class LinkModel extends ModelElement2 implements ModelConnector {

    private final Connector layout;

    private EditorView canvas;

    private Point[] route;

    public LinkModel(ModelElement modelElement, Connector layout) {
        // The id comes from the connector and the name from the element, or null without one.
        super(layout.getId(), modelElement == null ? null : modelElement.getName());
        this.layout = layout;
        setModelElement(modelElement);
        setShape(layout);
    }

    public Connector getLayout() {
        return layout;
    }

    public Document2 getDocument() {
        return layout;
    }

    /**
     * The points the connector runs through on a read-only canvas, taken from its bend points (or
     * its ends' centres) once; the view's bounds are theirs.
     */
    public Point[] getRoute() {
        // The route is computed once and cached; later changes to the connector's points do not
        // reach it.
        if (route == null) {
            Point[] points = layout.getPoints();
            // With fewer than two bend points, the route runs from centre to centre of the end
            // shapes. A missing shape or layout gives (0,0).
            if (points.length >= 2) {
                route = new Point[points.length];
                for (int i = 0; i < points.length; i++) {
                    // Each point is copied, so updateRoute moves only the route and not the
                    // connector's own points.
                    route[i] = new Point(points[i]);
                }
            } else {
                route = new Point[] {center(layout.getFromShape()), center(layout.getToShape())};
            }
            Rectangle bounds = routeBounds();
            // Points (10,20) and (50,5) give bounds x 10, y 5, width 40, height 15.
            setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        }
        return route;
    }

    private static Point center(Document2 shape) {
        Rectangle r = shape == null ? null : shape.getLayout();
        return r == null ? new Point() : new Point((int) r.getCenterX(), (int) r.getCenterY());
    }

    private Rectangle routeBounds() {
        // A route always has at least two points, so route[0] exists.
        Rectangle bounds = new Rectangle(route[0]);
        for (int i = 1; i < route.length; i++) {
            bounds.add(route[i]);
        }
        return bounds;
    }

    /**
     * Moves the route so its top left corner is at the view's position.
     */
    public void updateRoute() {
        Point[] points = getRoute();
        Rectangle bounds = routeBounds();
        for (int i = 0; i < points.length; i++) {
            // With the view at (100,100) and the box at (10,5), every point moves by (90,95).
            points[i].translate(getX() - bounds.x, getY() - bounds.y);
        }
    }

    /**
     * Starts the connector at the shape selected on the canvas.
     */
    public void attachTo(EditorView canvas) {
        this.canvas = canvas;
        // The source is whatever shape is selected at the moment of the call.
        layout.setSource(canvas.getSelectedShape());
    }

    /**
     * Ends the connector at the element's shape; the connector stays this one.
     */
    public ModelConnector reattach(ModelElement2 element, boolean creating) {
        layout.setTarget(element.getShape());
        // Returns this, so the caller keeps working with the same connector.
        return this;
    }

    public boolean matches(ModelConnector connector) {
        return connector == this;
    }

    /**
     * The relationship goes from the source shape's element to the target shape's.
     */
    public void relink() {
        if (getModelElement() instanceof Relation) {
            Relation relation = (Relation) getModelElement();
            // Only a Relation follows its shapes; other elements are left untouched.
            relation.setFromModelElement(layout.getFromElement());
            relation.setToModelElement(layout.getToElement());
        }
    }

    public PointList getPoints() {
        return new PointList(layout);
    }

    /**
     * Puts the connector's last bend point at the origin moved by the offset.
     */
    public void setLocations(int x, int y, int offsetX, int offsetY) {
        PointList points = getPoints();
        // With no points yet, the new point is simply added.
        if (points.size() > 0) {
            points.removeAt(points.size() - 1);
        }
        layout.addPoint(new Point(x + offsetX, y + offsetY));
    }

    /**
     * The connector's bounds take in its ends and bend points.
     */
    public void finishLayout() {
        Rectangle bounds = null;
        Document2[] ends = {layout.getSource(), layout.getTarget()};
        for (int i = 0; i < ends.length; i++) {
            if (ends[i] != null && ends[i].getLayout() != null) {
                // Ends with no shape or no layout are skipped; each remaining end widens the box.
                bounds = bounds == null ? new Rectangle(ends[i].getLayout()) : bounds.union(ends[i].getLayout());
            }
        }
        Point[] points = layout.getPoints();
        for (int i = 0; i < points.length; i++) {
            if (bounds == null) {
                bounds = new Rectangle(points[i]);
            } else {
                bounds.add(points[i]);
            }
        }
        // With no usable end and no points, the connector's layout stays as it was.
        if (bounds != null) {
            layout.setLayout(bounds);
        }
    }

    /**
     * The connector's caption follows the relationship's name.
     */
    public void update() {
        layout.setCaption(getModelElement() == null ? null : getModelElement().getName());
        finishLayout();
    }

    public void refreshView() {
        // Only a canvas that is a Component can be repainted; otherwise nothing happens.
        if (canvas instanceof Component) {
            ((Component) canvas).repaint();
        }
    }

    /**
     * The project holding the connector's diagram has changed.
     */
    public void commit() {
        ContentNode diagram = layout.getDiagram();
        // The project is marked modified only when both the diagram and its project exist.
        if (diagram != null && diagram.getProject() != null) {
            diagram.getProject().setModified(true);
        }
    }

    public void select() {
        if (canvas != null) {
            canvas.setSelectedShape(layout);
        }
    }
}
