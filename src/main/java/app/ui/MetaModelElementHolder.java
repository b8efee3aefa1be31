package app.ui;

/**
 * An element typed by classifiers, such as an instance specification.
 */
public interface MetaModelElementHolder {

    /**
     * The classifiers typing this element; the collection is the live one.
     */
    public MetaModelElementCollection getClassifiers();
}
