package app.ui;

/**
 * One place where an element is shown: a shape on a diagram.
 */
public class ModelView {
    private final Document2 shape;

    public ModelView(Document2 shape) {
        this.shape = shape;
    }

    public Document2 getShape() {
        return shape;
    }

    public Document2 getDocument() {
        return shape;
    }

    public Document2 getView() {
        return shape;
    }

    /**
     * The shape's id.
     */
    public String getId() {
        return shape.getId();
    }

    public String getViewName() {
        return shape.getDisplayName();
    }

    /**
     * The id of the diagram the shape lies on.
     */
    public String getContainer() {
        // This is the same value that getNodeId gives.
        return shape.getContainerName();
    }

    public String getNodeId() {
        return shape.getContainerName();
    }

    /**
     * The name of the diagram the shape lies on.
     */
    public String getContainerAddress() {
        ContentNode diagram = shape.getDiagram();
        return diagram == null ? null : diagram.getDisplayName();
    }

    /**
     * True when the shape lies on a diagram of another session than the element's: it refers to
     * an element of another project.
     */
    public boolean isReference() {
        ContentNode diagram = shape.getDiagram();
        ModelElement element = shape.getModelElement();
        // A shape not on a diagram, or with no element, is never a reference.
        return diagram != null && element != null && diagram.getSession() != element.getModelRepository();
    }

    /**
     * True when the shape no longer lies on a diagram.
     */
    public boolean isUnresolved() {
        // A shape whose diagram is gone counts as unresolved.
        return shape.getDiagram() == null;
    }

    public String toString() {
        // The text reads as "container:id", from the diagram id and the shape id.
        return getContainer() + ":" + getId();
    }
}
