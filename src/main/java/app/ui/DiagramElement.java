package app.ui;

/**
 * An element placed on a diagram: the shape there and the model element it shows.
 */
public interface DiagramElement {

    public Document2 getShape();

    public ModelElement getModelElement();

    /**
     * Hidden when its shape is.
     */
    default boolean isHidden() {
        Document2 shape = getShape();
        // An element without a shape counts as shown, so it is never hidden.
        return shape != null && !shape.isVisible();
    }
}
