package app.ui;

/**
 * A property of the meta-model that refers to one element, of the allowed model types when any
 * are given.
 */
public class MetaModelElementProperty extends ReferenceProperty {
    public MetaModelElementProperty(String name) {
        super(name);
    }

    /**
     * Only elements of allowModelTypes may be referred to.
     */
    public MetaModelElementProperty(String name, String[] allowModelTypes) {
        super(name, allowModelTypes);
    }
}
