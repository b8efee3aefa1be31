/*
 * Listener that stores a stereotype name and, on each action event, calls ensureHasStereotype on
 * the stereotype host's target element.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnsureStereotypeAction implements ActionListener {
    final String stereotypeName;
    final StereotypeActionHost owner;

    EnsureStereotypeAction(final StereotypeActionHost host, final String name) {
        owner = host;
        stereotypeName = name;

    }

    public void actionPerformed(final ActionEvent event) {
        // The model repository from the host's context is passed along with the name, and both
        // lookups happen when the event fires.
        owner.context.getTargetElement().ensureHasStereotype(stereotypeName, owner.context.getModelRepository());
    }
}
