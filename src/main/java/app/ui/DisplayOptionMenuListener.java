package app.ui;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Fills a shape type's display option submenu the first time it opens: an item per form, the
 * diagram's current one marked; choosing one sets it on the diagram.
 */
class DisplayOptionMenuListener extends ActionControllerAdapter implements MenuListener {

    final ArchimateLayerMenus owner;

    final ArchimateMenuOption option;

    DisplayOptionMenuListener( final ArchimateLayerMenus owner, final ArchimateMenuOption option ) {
        this.owner = owner;
        this.option = option;
    }

    public void menuSelected( final MenuEvent ev ) {
        final JMenu menu = (JMenu)ev.getSource();
        // Removed on first opening, so the items are added once and kept for later openings.
        menu.removeMenuListener( this );
        // The items report to this listener, whose performAction applies the choice.
        option.addShowAsItems( menu, MenuKeys.combine( "presentationOption", option.getKey() ), this,
            option.getOptionValue( owner.getPresentationSettings() ), Localization.getInstance() );
    }

    public void menuDeselected( final MenuEvent ev ) {}
    public void menuCanceled( final MenuEvent ev ) {}

    /**
     * Sets the chosen value, the item's action command.
     */
    public void performAction( final VPAction action, final VPContext context, final ActionEvent ev ) {
        // The action command must be a decimal int; any other text throws NumberFormatException.
        option.applyOption( owner.getPresentationSettings(), Integer.parseInt( ev.getActionCommand() ));
    }
}
