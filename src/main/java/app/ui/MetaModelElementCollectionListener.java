package app.ui;

/**
 * Hears elements being added to and removed from a MetaModelElementCollection.
 */
public interface MetaModelElementCollectionListener {
    /**
     * Also sent after every single add and remove.
     */
    void collectionChanged(MetaModelElementCollection source);

    void elementAdded(MetaModelElementCollection source, MetaModelElement element);

    void elementRemoved(MetaModelElementCollection source, MetaModelElement element);
}
