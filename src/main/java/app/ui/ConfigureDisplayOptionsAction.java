package app.ui;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

/**
 * Opens Business Layer configure display option dialog.
 */
class ConfigureDisplayOptionsAction extends ActionControllerAdapter {

    /**
     * Reached through the listener to get the menus that open the dialog.
     */
    final LayerMenuListener owner;

    ConfigureDisplayOptionsAction( final LayerMenuListener owner ) {
        super();
        this.owner = owner;
    }

    @Override
    public void performAction( final VPAction ignore, final VPContext ignore2, final ActionEvent ignore3 ) {
        // Page 0 is the business layer page of the options dialog.
        owner.owner.openOptionsDialog( 0 );
    }
}
