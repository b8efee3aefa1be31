package app.ui;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Listener of the Motivation menu. No motivation display option exists in this program, so
 * the menu stays empty.
 */
class MotivationMenuListener implements MenuListener {

    final ArchimateLayerMenus owner;

    MotivationMenuListener( final ArchimateLayerMenus owner ) {
        this.owner = owner;
    }

    /**
     * None of the handlers adds items, so the menu stays empty whenever it opens.
     */
    public void menuSelected( final MenuEvent ev ) {}
    public void menuDeselected( final MenuEvent ev ) {}
    public void menuCanceled( final MenuEvent ev ) {}
}
