package app.ui;

/**
 * The collection an element's collection property holds, owned or referenced.
 */
public class ElementCollection extends MetaModelElementCollection {
    /**
     * All behavior comes from MetaModelElementCollection; the capacity is passed on unchanged.
     */
    public ElementCollection() {
    }

    public ElementCollection(int capacity) {
        super(capacity);
    }
}
