package app.ui;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A connector on a diagram: a shape drawn from one end to the other, each end a shape or another
 * connector, through its bend points.
 */
public class Connector extends Document2 {
    private Document2 source;

    private Document2 target;

    /**
     * Bend points in order from the source end. addPoint stores copies, but setPoints keeps the
     * caller's own Point objects.
     */
    private final List points = new ArrayList();

    private Document2 startLabel;

    private Document2 endLabel;

    public Connector() {
    }

    /**
     * The label shape at the source end (such as a role name), or null.
     */
    public Document2 getStartLabel() {
        return startLabel;
    }

    public void setStartLabel(Document2 startLabel) {
        this.startLabel = startLabel;
    }

    /**
     * The label shape at the target end, or null.
     */
    public Document2 getEndLabel() {
        return endLabel;
    }

    public void setEndLabel(Document2 endLabel) {
        this.endLabel = endLabel;
    }

    public Document2 getSource() {
        return source;
    }

    public void setSource(Document2 source) {
        this.source = source;
    }

    public Document2 getTarget() {
        return target;
    }

    public void setTarget(Document2 target) {
        this.target = target;
    }

    /**
     * Source shape and source connector share one field, so setting either replaces the other.
     */
    public void setSourceConnector(Connector connector) {
        setSource(connector);
    }

    public void setTargetConnector(Connector connector) {
        setTarget(connector);
    }

    public Document2 getFromNode() {
        return source;
    }

    public Document2 getToNode() {
        return target;
    }

    public Document2 getFromFallback() {
        return getSourceFallback();
    }

    public Document2 getToFallback() {
        return getTargetFallback();
    }

    /**
     * The source end when it is a shape, null when it is a connector.
     */
    public Document2 getFromShape() {
        // A connector can end on another connector. Such an end is reported by getFromConnector,
        // and this returns null.
        return source instanceof Connector ? null : source;
    }

    public Document2 getToShape() {
        return target instanceof Connector ? null : target;
    }

    /**
     * The source end when it is another connector.
     */
    public Connector getFromConnector() {
        return source instanceof Connector ? (Connector) source : null;
    }

    public Connector getToConnector() {
        return target instanceof Connector ? (Connector) target : null;
    }

    public Document2 getSourceShape() {
        return getFromShape();
    }

    public Document2 getTargetShape() {
        return getToShape();
    }

    /**
     * For a connector without a source shape: a shape on the same diagram that shows the source
     * element of the connector's relationship.
     */
    public Document2 getSourceFallback() {
        return fallback(true);
    }

    public Document2 getTargetFallback() {
        return fallback(false);
    }

    /**
     * Only a connector that shows a Relation and sits on a diagram has a fallback. The first
     * non-connector shape showing the relation's end, compared by identity, wins. It returns null
     * when the end is missing or no shape shows it.
     */
    private Document2 fallback(boolean from) {
        ModelElement element = getModelElement();
        if (!(element instanceof Relation) || getDiagram() == null) {
            return null;
        }
        ModelElement end = from ? ((Relation) element).getFromModelElement() : ((Relation) element).getToModelElement();
        Document2[] shapes = getDiagram().getShapes();
        for (int i = 0; i < shapes.length; i++) {
            // Connectors are skipped, so a connector showing the same element never counts as the
            // end.
            if (!(shapes[i] instanceof Connector) && end != null && shapes[i].getModelElement() == end) {
                return shapes[i];
            }
        }
        return null;
    }

    /**
     * The element the source shape shows.
     */
    public ModelElement getFromElement() {
        return getFromShape() == null ? null : getFromShape().getModelElement();
    }

    public ModelElement getToElement() {
        return getToShape() == null ? null : getToShape().getModelElement();
    }

    public void addPoint(Point point) {
        // A copy is stored, so later changes to the caller's point do not move the bend.
        points.add(new Point(point));
    }

    /**
     * The bend points, in order from the source end.
     */
    public Point[] getPoints() {
        // The array is new each call, but its Points are the stored ones, so changing one moves
        // that bend.
        return (Point[]) points.toArray(new Point[points.size()]);
    }

    /**
     * The old points are cleared before the new ones are read, so a null array leaves the
     * connector with none.
     */
    public void setPoints(Point[] newPoints) {
        points.clear();
        points.addAll(Arrays.asList(newPoints));
    }

    public void setSourceShape(ShapeNode shape) {
        setSource((Document2) shape);
    }

    public void setTargetShape(ShapeNode shape) {
        setTarget((Document2) shape);
    }
}
