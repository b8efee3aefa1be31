/*
 * Watches each slot value for a change of its value property. On such a change it redraws the
 * slots and moves the name listener from the element the value referred to before to the element
 * it refers to now.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ValueSlotPropertyListener implements PropertyChangeListener {
    final InstanceSpecificationListener listener;

    ValueSlotPropertyListener(final InstanceSpecificationListener instanceSpecificationListener) {
        listener = instanceSpecificationListener;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent pce) {
        String prop = pce.getPropertyName();
        if ("value".equals(prop)) {
            ((InstanceSpecificationPresentation) listener.getPresenter()).refreshSlots();
            Object oldVal = pce.getOldValue();
            // The old or new value may be plain data rather than a model element. Only model
            // elements carry listeners, so instanceof guards both sides.
            if (oldVal instanceof MetaModelElement) {
                ((MetaModelElement) oldVal).removePropertyChangeListener(listener.valueNamePropertyListener);
            }
            Object newVal = pce.getNewValue();
            if (newVal instanceof MetaModelElement) {
                ((MetaModelElement) newVal).addPropertyChangeListener(listener.getValueNamePropertyListener());
            }
        }
    }
}
