package app.ui;

/**
 * An element a link may join, known by its model type.
 */
public interface ConnectableElement {
    /**
     * The model type is all a link needs to know of the element at its end.
     */
    String getModelType();
}
