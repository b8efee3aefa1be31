/*
 * Listener that, on each action event, adds the metamodel element of one stored stereotype to the
 * target element of the profile host's context.
 */
package app.ui;

import com.vp.plugin.model.IStereotype;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddProfileStereotypeAction implements ActionListener {
    final IStereotype stereotype;
    final ProfileActionHost owner;

    AddProfileStereotypeAction(final ProfileActionHost host, final IStereotype stereotype) {
        owner = host;
        this.stereotype = stereotype;

    }

    public void actionPerformed(final ActionEvent event) {
        // The stereotype must be a StereotypeModel, or this cast throws ClassCastException.
        owner.context.getTargetElement().addMetaModelElement(((StereotypeModel) stereotype).getMetaModelElement());
    }
}
