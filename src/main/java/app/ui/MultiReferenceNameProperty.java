package app.ui;

/**
 * A multi-reference property that is edited and shown by the names of its elements.
 */
public class MultiReferenceNameProperty extends MultiReferenceProperty {
    public MultiReferenceNameProperty(String name) {
        super(name);
    }

    /**
     * allowModelTypes limits which element types the references may take.
     */
    public MultiReferenceNameProperty(String name, String[] allowModelTypes) {
        super(name, allowModelTypes);
    }
}
