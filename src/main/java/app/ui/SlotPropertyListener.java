/*
 * Reacts when a slot's values collection or feature is replaced, moving the shared listeners from
 * the old object to the new one. Replacing the feature also redraws the slots; replacing the
 * values collection does not redraw here.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

class SlotPropertyListener implements PropertyChangeListener {
    final InstanceSpecificationListener listener;

    SlotPropertyListener(final InstanceSpecificationListener instanceSpecificationListener) {
        listener = instanceSpecificationListener;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent pce) {
        final String prop = pce.getPropertyName();
        if ("values".equals(prop)) {
            MetaModelElementCollection oldCo = (MetaModelElementCollection) pce.getOldValue();
            if (oldCo != null) {
                // The old collection is unhooked here directly through the shared fields. This
                // covers the collection listener and each value's own listener, but not the name
                // listener on elements the values refer to.
                oldCo.removeMetaModelElementCollectionListener(listener.valuesCollectionListener);
                Iterator<MetaModelElement> itr = oldCo.metaModelElementIterator();
                if (itr != null) {
                    while (itr.hasNext()) {
                        itr.next().removePropertyChangeListener(listener.valueSlotPropertyListener);
                    }
                }
            }
            MetaModelElementCollection newCo = (MetaModelElementCollection) pce.getNewValue();
            if (newCo != null) {
                // listenToValues hooks the new collection and each of its values, but not the
                // elements those values refer to.
                listener.listenToValues(newCo);
            }
        } else if ("feature".equals(prop)) {
            ((InstanceSpecificationPresentation) listener.getPresenter()).refreshSlots();
            // Moving the feature listener lets name changes on the new feature redraw the slots,
            // and stops the old feature from doing so.
            MetaModelElement oldFeature = (MetaModelElement) pce.getOldValue();
            if (oldFeature != null) {
                oldFeature.removePropertyChangeListener(listener.featurePropertyListener);
            }
            MetaModelElement newFeature = (MetaModelElement) pce.getNewValue();
            if (newFeature != null) {
                newFeature.addPropertyChangeListener(listener.getFeaturePropertyListener());
            }
        }
    }
}
