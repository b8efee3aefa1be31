package app.ui;

import javax.swing.JCheckBoxMenuItem;

/**
 * The menu item of a tool-bar entry that switches an option on or off.
 */
class ItemEditor extends JCheckBoxMenuItem {
    ItemEditor(FlowAction action, boolean selected) {
        super(action);
        // Set after construction, so the given state overrides what the action configured.
        setSelected(selected);
    }
}
