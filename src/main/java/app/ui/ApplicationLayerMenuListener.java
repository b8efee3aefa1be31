package app.ui;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Listener of the Application Layer menu. No application-layer display option exists in this program, so
 * the menu stays empty.
 */
class ApplicationLayerMenuListener implements MenuListener {

    final ArchimateLayerMenus owner;

    ApplicationLayerMenuListener( final ArchimateLayerMenus owner ) {
        this.owner = owner;
    }

    /**
     * All three handlers do nothing, so opening the menu adds no items; owner is only held.
     */
    public void menuSelected( final MenuEvent ev ) {}
    public void menuDeselected( final MenuEvent ev ) {}
    public void menuCanceled( final MenuEvent ev ) {}
}
