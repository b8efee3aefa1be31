package app.ui;

/**
 * A reference to one element of the allowed types, which the element does not own.
 */
public class SingleReferenceProperty extends MetaModelElementProperty {
    public SingleReferenceProperty(String name) {
        super(name);
    }

    public SingleReferenceProperty(String name, String[] allowModelTypes) {
        super(name, allowModelTypes);
    }
}
