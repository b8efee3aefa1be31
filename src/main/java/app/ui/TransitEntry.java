package app.ui;

/**
 * One element an element was transited from or to: the element, and the shape it was named by
 * when a shape was given.
 */
public class TransitEntry {
    private final ModelElement element;

    /**
     * Null when no shape was given; TransitUtil.entries passes null here.
     */
    private final Document2 shape;

    public TransitEntry(ModelElement element, Document2 shape) {
        this.element = element;
        this.shape = shape;
    }

    public ModelElement getElement() {
        return element;
    }

    public Document2 getShape() {
        return shape;
    }
}
