/*
 * Watches the element that the specification's value refers to, and redraws the specification text
 * when that element's name or nickname changes. Any other property change is ignored.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ValueNameListener implements PropertyChangeListener {
    final InstanceSpecificationListener listener;

    ValueNameListener(final InstanceSpecificationListener instanceSpecificationListener) {
        listener = instanceSpecificationListener;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent pce) {
        String prop = pce.getPropertyName();
        if ("name".equals(prop) || "nickname".equals(prop)) {
            ((InstanceSpecificationPresentation) listener.getPresenter()).refreshSpecification();
        }
    }
}
