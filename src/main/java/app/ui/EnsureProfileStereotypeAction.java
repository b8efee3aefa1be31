/*
 * Listener that holds a stereotype name and, on each action event, passes it to the profile host's
 * target element via ensureHasStereotype.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureProfileStereotypeAction implements ActionListener {
    final String stereotypeName;
    final ProfileActionHost owner;

    EnsureProfileStereotypeAction(final ProfileActionHost host, final String name) {
        owner = host;
        stereotypeName = name;

    }

    public void actionPerformed(final ActionEvent event) {
        // The target element and the model repository both come from the host's context when the
        // event fires.
        owner.context.getTargetElement().ensureHasStereotype(stereotypeName, owner.context.getModelRepository());
    }
}
