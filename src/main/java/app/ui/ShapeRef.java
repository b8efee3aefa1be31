package app.ui;

/**
 * An element a transit leads from or to, with a shape showing it (or null).
 */
public class ShapeRef {
    private final ModelElement model;

    /**
     * This is null when no diagram shows the element.
     */
    private final Document2 document;

    public ShapeRef(ModelElement model, Document2 document) {
        this.model = model;
        this.document = document;
    }

    public ModelElement getModel() {
        return model;
    }

    public Document2 getDocument() {
        return document;
    }
}
