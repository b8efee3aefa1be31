package app.ui;

/**
 * An element owned in the model: it has a parent (null at the top of the model).
 */
public interface MetaOwnedElement {
    /**
     * Null for an element at the top of the model.
     */
    ModelElement getParent();
}
