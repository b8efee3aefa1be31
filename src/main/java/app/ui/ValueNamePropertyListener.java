/*
 * Watches the elements that slot values refer to, and redraws the slot list when such an element's
 * name or nickname changes. Other property changes leave the display untouched.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ValueNamePropertyListener implements PropertyChangeListener {
    final InstanceSpecificationListener listener;

    ValueNamePropertyListener(final InstanceSpecificationListener instanceSpecificationListener) {
        listener = instanceSpecificationListener;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent pce) {
        String prop = pce.getPropertyName();
        if ("name".equals(prop) || "nickname".equals(prop)) {
            ((InstanceSpecificationPresentation) listener.getPresenter()).refreshSlots();
        }
    }
}
