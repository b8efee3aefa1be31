package app.ui;

/**
 * A shape on a diagram handed to a tool that makes its view.
 */
public class PresentationElement implements DiagramElement {

    private final Document2 shape;

    public PresentationElement(Document2 shape) {
        this.shape = shape;
    }

    public Document2 getShape() {
        return shape;
    }

    public ModelElement getModelElement() {
        // Read through the shape on each call, so it follows the shape's current element.
        return shape.getModelElement();
    }
}
