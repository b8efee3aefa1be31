/*
 * Follows a slot's values collection. Every change redraws the slots; an added value is hooked
 * through listenToValue, and a removed value loses the shared value listener.
 */
package app.ui;

class ValuesCollectionListener implements MetaModelElementCollectionListener {
    final InstanceSpecificationListener listener;

    ValuesCollectionListener(final InstanceSpecificationListener instanceSpecificationListener) {
        listener = instanceSpecificationListener;
    }

    @Override
    public void collectionChanged(final MetaModelElementCollection source) {
        ((InstanceSpecificationPresentation) listener.getPresenter()).refreshSlots();
    }

    @Override
    public void elementRemoved(final MetaModelElementCollection source, final MetaModelElement oldElem) {
        ((InstanceSpecificationPresentation) listener.getPresenter()).refreshSlots();
        // Only the value's own listener is removed here; the name listener on any element it
        // refers to is left as it is.
        oldElem.removePropertyChangeListener(listener.valueSlotPropertyListener);
    }

    @Override
    public void elementAdded(final MetaModelElementCollection source, final MetaModelElement newElem) {
        ((InstanceSpecificationPresentation) listener.getPresenter()).refreshSlots();
        // listenToValue also watches the element the new value refers to, so renaming it redraws
        // the slots.
        listener.listenToValue(newElem);
    }
}
