/*
 * Relays mouse events from the chooser's license options to the chooser page. Entering an option
 * highlights only that option, and leaving clears every highlight. A release passes the option on
 * as chosen only if ComponentUtils.isMouseOverAny accepts the event for that same component.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ChooserMouseListener extends MouseAdapter {

    final LicenseChooserPage chooser;

    ChooserMouseListener(LicenseChooserPage chooser) {
        this.chooser = chooser;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // The cast relies on this listener being attached only to LicenseOption components, as
        // LicenseChooserPage does for its three options.
        chooser.highlightOption((LicenseOption) e.getComponent());
    }

    @Override
    public void mouseExited(MouseEvent e) {
        chooser.highlightOption(null);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (ComponentUtils.isMouseOverAny(e, e.getComponent())) {
            chooser.onOptionChosen((LicenseOption) e.getComponent());
        }
    }
}
