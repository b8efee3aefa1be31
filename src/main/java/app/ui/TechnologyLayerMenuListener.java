package app.ui;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Listener of the Technology Layer menu. No technology-layer display option exists in this program, so
 * the menu stays empty.
 */
class TechnologyLayerMenuListener implements MenuListener {

    final ArchimateLayerMenus owner;

    TechnologyLayerMenuListener( final ArchimateLayerMenus owner ) {
        this.owner = owner;
    }

    /**
     * All three callbacks do nothing; the owner is kept but not used by them.
     */
    public void menuSelected( final MenuEvent ev ) {}
    public void menuDeselected( final MenuEvent ev ) {}
    public void menuCanceled( final MenuEvent ev ) {}
}
