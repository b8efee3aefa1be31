/*
 * Listener that, on each action event, adds the stored stereotype's metamodel element to the
 * target element of the stereotype host's context.
 */
package app.ui;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddStereotypeElementAction implements ActionListener {
    final IStereotype stereotype;
    final StereotypeActionHost owner;

    AddStereotypeElementAction(final StereotypeActionHost host, final IStereotype stereotype) {
        owner = host;
        this.stereotype = stereotype;

    }

    public void actionPerformed(final ActionEvent event) {
        // The host's context is read when the event fires, not at construction, and the cast
        // throws ClassCastException unless the stereotype is a StereotypeModel.
        owner.context.getTargetElement().addMetaModelElement(((StereotypeModel) stereotype).getMetaModelElement());
    }
}
