/*
 * Keeps the slot listeners in step with the slot collection. Every change redraws the slots; a
 * removed slot is unhooked through stopListeningSlot and an added slot is hooked through
 * listenToSlot.
 */
package app.ui;

class SlotCollectionListener implements MetaModelElementCollectionListener {
    final InstanceSpecificationListener listener;

    SlotCollectionListener(final InstanceSpecificationListener instanceSpecificationListener) {
        listener = instanceSpecificationListener;
    }

    @Override
    public void collectionChanged(final MetaModelElementCollection source) {
        ((InstanceSpecificationPresentation) listener.getPresenter()).refreshSlots();
    }

    @Override
    public void elementRemoved(final MetaModelElementCollection source, final MetaModelElement oldElem) {
        ((InstanceSpecificationPresentation) listener.getPresenter()).refreshSlots();
        // Unhooking covers the slot's feature, values and any elements they refer to, not only the
        // slot itself.
        listener.stopListeningSlot(oldElem);
    }

    @Override
    public void elementAdded(final MetaModelElementCollection source, final MetaModelElement newElem) {
        ((InstanceSpecificationPresentation) listener.getPresenter()).refreshSlots();
        // listenToSlot creates any shared listener that is still missing, so this works even when
        // the instance had no slots at attach time.
        listener.listenToSlot(newElem);
    }
}
