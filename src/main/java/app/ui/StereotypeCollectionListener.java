/*
 * Reports any change to a watched classifier's stereotype collection, whether a full change, a
 * removal or an addition, as notifyChanged(true) on the owning listener. It hooks and unhooks
 * nothing itself; InstanceSpecificationListener moves it between collections.
 */
package app.ui;

class StereotypeCollectionListener implements MetaModelElementCollectionListener {
    final InstanceSpecificationListener listener;

    StereotypeCollectionListener(final InstanceSpecificationListener instanceSpecificationListener) {
        listener = instanceSpecificationListener;
    }

    @Override
    public void collectionChanged(final MetaModelElementCollection source) {
        listener.notifyChanged(true);
    }

    @Override
    public void elementRemoved(final MetaModelElementCollection source,
                  final MetaModelElement oldElering) {
        listener.notifyChanged(true);
    }

    @Override
    public void elementAdded(final MetaModelElementCollection source, final MetaModelElement newEl) {
        listener.notifyChanged(true);
    }
}
