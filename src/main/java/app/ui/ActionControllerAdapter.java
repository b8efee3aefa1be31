package app.ui;

import com.vp.plugin.action.VPContextActionController;

/**
 * Base of the controllers of menu actions; subclasses give performAction.
 */
public abstract class ActionControllerAdapter implements VPContextActionController {
}
