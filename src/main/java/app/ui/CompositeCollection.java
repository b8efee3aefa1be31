package app.ui;

/**
 * A new collection of owned elements, made to be given to a composite collection property.
 */
public class CompositeCollection extends CompositeElement {
    public CompositeCollection() {
    }

    /**
     * capacity is passed on to CompositeElement unchanged.
     */
    public CompositeCollection(int capacity) {
        super(capacity);
    }
}
