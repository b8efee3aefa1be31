package app.ui;

/**
 * The elements a collection property holds.
 */
public interface PropertyCollection {
    /**
     * Callers read the collection's contents only through this array.
     */
    MetaModelElement[] toMetaModelElementArray();
}
