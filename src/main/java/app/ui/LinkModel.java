package app.ui;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * The model of a connector shape: the relationship element it shows and the connector that holds
 * its layout on the diagram. On a canvas it has a route of its own, from the connector's points
 * (or its ends' centres), that moves with its position without changing the diagram.
 */
public class LinkModel implements ModelConnector {

    private final ModelElement modelElement;

    private final Connector layout;

    private Point[] route;

    private int x;

    private int y;

    private boolean marked;

    private DiagramPanel panel;

    public LinkModel(ModelElement modelElement, Connector layout) {
        this.modelElement = modelElement;
        this.layout = layout;
    }

    public ModelElement getModelElement() {
        return modelElement;
    }

    public Connector getLayout() {
        return layout;
    }

    public Document2 getDocument() {
        return layout;
    }

    /**
     * The points the connector runs through on the canvas.
     */
    public Point[] getRoute() {
        if (route == null) {
            Point[] points = layout.getPoints();
            if (points != null && points.length >= 2) {
                route = new Point[points.length];
                for (int i = 0; i < points.length; i++) {
                    route[i] = new Point(points[i]);
                }
            } else {
                route = new Point[] { center(layout.getFromShape()), center(layout.getToShape()) };
            }
            Rectangle bounds = bounds();
            x = bounds.x;
            y = bounds.y;
        }
        return route;
    }

    private static Point center(Document2 shape) {
        Rectangle r = shape == null ? null : shape.getLayout();
        return r == null ? new Point() : new Point((int) r.getCenterX(), (int) r.getCenterY());
    }

    private Rectangle bounds() {
        Point[] points = getRoute();
        Rectangle bounds = new Rectangle(points[0]);
        for (int i = 1; i < points.length; i++) {
            bounds.add(points[i]);
        }
        return bounds;
    }

    public int getX() {
        getRoute();
        return x;
    }

    public int getY() {
        getRoute();
        return y;
    }

    public void setPosition(int x, int y) {
        getRoute();
        this.x = x;
        this.y = y;
    }

    /**
     * Moves the route so its top left corner is at the position.
     */
    public void updateRoute() {
        Rectangle bounds = bounds();
        for (int i = 0; i < route.length; i++) {
            route[i].translate(x - bounds.x, y - bounds.y);
        }
    }

    public String getId() {
        return layout.getId();
    }

    public String getModelType() {
        return layout.getShapeType();
    }

    public String getModelPropertyAsString(String name) {
        return modelElement == null ? null : modelElement.getModelPropertyAsString(name);
    }

    public boolean setName(String name) {
        return modelElement != null && modelElement.setName(name);
    }

    public boolean isLocked() {
        return modelElement != null && modelElement.isLocked();
    }

    public ModelView[] toModelViewArray() {
        return modelElement == null ? new ModelView[0] : modelElement.toModelViewArray();
    }

    public ContentNode[] toSubDiagramArray() {
        return modelElement == null ? new ContentNode[0] : modelElement.toSubDiagramArray();
    }

    public ModelLink[] r_getLazyFromSimpleRelationships() {
        return modelElement == null ? new ModelLink[0] : modelElement.r_getLazyFromSimpleRelationships();
    }

    public ModelLink[] r_getLazyToSimpleRelationships() {
        return modelElement == null ? new ModelLink[0] : modelElement.r_getLazyToSimpleRelationships();
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public int getBoundsX() {
        return bounds().x;
    }

    public int getBoundsY() {
        return bounds().y;
    }

    public int getBoundsWidth() {
        return bounds().width;
    }

    public int getBoundsHeight() {
        return bounds().height;
    }

    public Point getCenter() {
        Rectangle bounds = bounds();
        return new Point((int) bounds.getCenterX(), (int) bounds.getCenterY());
    }

    /**
     * The panel of the connector's name, at the middle of its route.
     */
    public DiagramPanel getPanel() {
        if (panel == null) {
            panel = new DiagramPanel();
            String name = layout.getDisplayName();
            panel.setCaption(name);
            Point c = getCenter();
            panel.setBounds(c.x, c.y, name == null ? 0 : 8 * name.length(), name == null ? 0 : 16);
        }
        return panel;
    }
}
