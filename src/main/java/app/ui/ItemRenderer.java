package app.ui;

import javax.swing.JMenuItem;

/**
 * The menu item of a tool-bar entry that runs its action.
 */
class ItemRenderer extends JMenuItem {
    ItemRenderer(FlowAction action) {
        // Text, icon and enabled state come from the action, as Swing's Action support provides.
        super(action);
    }
}
