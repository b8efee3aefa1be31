/*
 * Controller bound to the Reset Caption Size item in EndpointView's context menu. Performing it
 * asks the owning view to reset its caption size.
 */
package app.ui;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

/**
 *  Resets the caption size of its owner view.
 */
class ResetCaptionAction extends ActionControllerAdapter {

    /** owner */
    final EndpointView owner;

    ResetCaptionAction(EndpointView owner) {
        this.owner = owner;
    }

    @Override
    public void performAction(VPAction action, VPContext context,
        ActionEvent actionevent) {

        owner.resetCaptionSize();
    }

}
