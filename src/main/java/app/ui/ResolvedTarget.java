package app.ui;

/**
 * What a ModelElementReference found: a model element or a shape.
 */
public class ResolvedTarget {
    private final ModelElement modelElement;
    private final Document2 shape;

    /**
     * Check both getters; the target is a model element or a shape.
     */
    public ResolvedTarget(ModelElement modelElement, Document2 shape) {
        this.modelElement = modelElement;
        this.shape = shape;
    }

    public ModelElement getModelElement() {
        return modelElement;
    }

    public Document2 getShape() {
        return shape;
    }
}
