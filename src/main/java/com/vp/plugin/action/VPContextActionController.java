package com.vp.plugin.action;

import java.awt.event.ActionEvent;

/**
 * Runs an action in the context it was chosen in.
 */
public interface VPContextActionController {
    /**
     * Called when the action is chosen; event is the menu's ActionEvent.
     */
    void performAction(VPAction action, VPContext context, ActionEvent event);
}
