package app.ui;

import com.vp.plugin.action.VPContextActionController;

/**
 * Base of the menu action controllers of this program: each subclass runs its action in
 * performAction.
 */
abstract class ContextActionAdapter implements VPContextActionController {
}
