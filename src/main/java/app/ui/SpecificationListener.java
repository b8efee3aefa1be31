/*
 * Forwards every property change of the instance's specification element to onValueChange, which
 * acts only on the value property and then redraws the specification text.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SpecificationListener implements PropertyChangeListener {
    final InstanceSpecificationListener listener;

    SpecificationListener(final InstanceSpecificationListener instanceSpecificationListener) {
        listener = instanceSpecificationListener;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent pce) {
        listener.onValueChange(pce);
    }
}
