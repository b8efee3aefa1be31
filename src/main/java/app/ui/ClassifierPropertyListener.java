/*
 * Passes every property change of a watched classifier to the owning
 * InstanceSpecificationListener, which decides by property name whether to update the label, the
 * active-class drawing or the stereotype listeners.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ClassifierPropertyListener implements PropertyChangeListener {
    final InstanceSpecificationListener listener;

    ClassifierPropertyListener(final InstanceSpecificationListener instanceSpecificationListener) {
        listener = instanceSpecificationListener;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent pce) {
        listener.onClassifierPropertyChange(pce);
    }
}
