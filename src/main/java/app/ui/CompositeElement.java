package app.ui;

/**
 * A collection of elements that are owned by their holder, such as tagged value definitions.
 */
public class CompositeElement extends ElementCollection {
    public CompositeElement() {
    }

    /**
     * capacity is passed on to ElementCollection unchanged.
     */
    public CompositeElement(int capacity) {
        super(capacity);
    }
}
