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

    public LinkModel(ModelElement modelElement, Connector layout) {
        super(layout.getId(), modelElement == null ? null : modelElement.getName());
        this.layout = layout;
        setModelElement(modelElement);
        setShape(layout);
    }

    public Connector getLayout() {
        return layout;
    }

    /**
     * Starts the connector at the shape selected on the canvas.
     */
    public void attachTo(EditorView canvas) {
        this.canvas = canvas;
        layout.setSource(canvas.getSelectedShape());
    }

    /**
     * Ends the connector at the element's shape; the connector stays this one.
     */
    public ModelConnector reattach(ModelElement2 element, boolean creating) {
        layout.setTarget(element.getShape());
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
        if (canvas instanceof Component) {
            ((Component) canvas).repaint();
        }
    }

    /**
     * The project holding the connector's diagram has changed.
     */
    public void commit() {
        ContentNode diagram = layout.getDiagram();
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
