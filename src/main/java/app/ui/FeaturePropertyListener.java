/*
 * Watches the feature that a slot refers to, and redraws the slot list when that feature's name or
 * nickname changes.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FeaturePropertyListener implements PropertyChangeListener {
    final InstanceSpecificationListener listener;

    FeaturePropertyListener(final InstanceSpecificationListener instanceSpecificationListener) {
        listener = instanceSpecificationListener;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent pce) {
        String prop = pce.getPropertyName();
        // Any other property name leaves the slots as they are drawn.
        if ("name".equals(prop) || "nickname".equals(prop)) {
            ((InstanceSpecificationPresentation) listener.getPresenter()).refreshSlots();
        }
    }
}
