/*
 * Listener that keeps a stereotype name and, when an action fires, calls ensureHasStereotype on
 * the profile host's target element.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureProfileStereotypeByNameAction implements ActionListener {
    final String stereotypeName;
    final ProfileActionHost owner;

    EnsureProfileStereotypeByNameAction(final ProfileActionHost host, final String name) {
        owner = host;
        stereotypeName = name;

    }

    public void actionPerformed(final ActionEvent event) {
        // The name goes in together with the model repository taken from the same host context at
        // event time.
        owner.context.getTargetElement().ensureHasStereotype(stereotypeName, owner.context.getModelRepository());
    }
}
