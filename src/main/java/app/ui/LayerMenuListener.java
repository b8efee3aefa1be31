/*
 * Fills the business layer menu lazily: on its first selection the listener removes itself, then
 * adds a configure item wired to ConfigureDisplayOptionsAction, a separator, and one display
 * submenu for each of ten business element options. All items share one menu group combined from
 * the presentation option and business layer keys.
 */
package app.ui;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Fills the Business Layer menu the first time it is selected.
 */
class LayerMenuListener implements MenuListener {

    final ArchimateLayerMenus owner;
    LayerMenuListener( final ArchimateLayerMenus owner ) {
        this.owner = owner;
    }

    public void menuSelected( final MenuEvent ev ) {
        final JMenu m = (JMenu)ev.getSource();
        // Removing the listener before anything else makes the filling happen once; without it,
        // each opening would append another full set of items.
        m.removeMenuListener( this );
        final Localization res = Localization.getInstance();
        final String menuGroup = MenuKeys.combine( "presentationOption", "businessLayer" );
        m.add( owner.createActionMenuItem( "ConfigureBusinessLayerDisplayOptions", menuGroup,
                res.translate( "Configure Display Options..." ), MenuConstants.CONFIGURE_OPTIONS));
        m.addSeparator();
        // The controller is attached by looking the action up with the same key just passed to
        // createActionMenuItem, so the two keys must stay equal.
        owner.getAction( "ConfigureBusinessLayerDisplayOptions" ).setActionController( new ConfigureDisplayOptionsAction( this ));
        // Each option takes this listener as its owner, which is how it reaches the popup menu to
        // create items and check shape support; submenus appear in the order of these calls.
        owner.addLayerSubmenu( new BusinessActorMenuOption( this ), m, res, menuGroup );
        owner.addLayerSubmenu(new  BusinessRoleMenuOption( this ), m, res, menuGroup);
        owner.addLayerSubmenu(new  BusinessCollaborationMenuOption( this ), m, res, menuGroup);
        owner.addLayerSubmenu( new BusinessProcessMenuOption(this ), m, res, menuGroup);
        owner.addLayerSubmenu(new  BusinessFunctionMenuOption( this ), m, res, menuGroup);
        owner.addLayerSubmenu( new BusinessInteractionMenuOption(this), m, res, menuGroup);
        owner.addLayerSubmenu(new  BusinessEventMenuOption( this ), m, res, menuGroup);
        owner.addLayerSubmenu( new BusinessServiceMenuOption(this), m, res, menuGroup);
        owner.addLayerSubmenu(new  BusinessInterfaceMenuOption( this ), m, res, menuGroup);
        owner.addLayerSubmenu( new BusinessObjectMenuOption(this ), m, res, menuGroup);
    }
    public void menuDeselected( final MenuEvent ev ) {}
    public void menuCanceled( final MenuEvent ev ) {}
}
