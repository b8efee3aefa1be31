package app.ui;

/**
 * An element that holds other elements as ordered children.
 */
public interface ContainerElement {
    String getId();

    String getNickname();

    /**
     * Indices follow the child order; indexOfChild is the reverse lookup.
     */
    ModelElement getChildAt(int index);

    int indexOfChild(ModelElement child);

    void removeChild(ModelElement child);

    ModelLink[] toChildArrayWithLazy();
}
