package app.ui;

/**
 * A property that stands at a fixed place among its kind (0 for the first, such as the source
 * end of a relationship).
 */
public class OrderedProperty extends ModelProperty {
    private final int index;

    /**
     * Without an index the property takes place 0, the first of its kind.
     */
    public OrderedProperty(String name) {
        this(name, 0);
    }

    public OrderedProperty(String name, int index) {
        super(name);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
