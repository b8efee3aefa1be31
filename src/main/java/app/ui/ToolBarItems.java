package app.ui;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The entries of a tool-bar button's menu: actions, entries with their own menu item
 * (ActionItem), headings (strings) and separators (null). An action that is not supported is
 * left out.
 */
public class ToolBarItems {
    private final Object[] items;

    public ToolBarItems(Object[] items) {
        // A copy, so later changes to the caller's array do not change these entries.
        this.items = (Object[]) items.clone();
    }

    /**
     * Strings, null and other objects have no action.
     */
    private static FlowAction actionOf(Object item) {
        if (item instanceof ActionItem) {
            return ((ActionItem) item).action;
        }
        return item instanceof FlowAction ? (FlowAction) item : null;
    }

    public boolean hasVisibleItems() {
        for (int i = 0; i < items.length; i++) {
            FlowAction action = actionOf(items[i]);
            // Headings and separators alone never make the button visible.
            if (action != null && action.isSupported()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasEnabledItems() {
        for (int i = 0; i < items.length; i++) {
            FlowAction action = actionOf(items[i]);
            // An entry counts only when supported, enabled and applicable at once.
            if (action != null && action.isSupported() && action.isEnabled() && action.isApplicable()) {
                return true;
            }
        }
        return false;
    }

    /** The menu of the supported entries, each on only while it applies. */
    JPopupMenu createMenu() {
        JPopupMenu menu = new JPopupMenu();
        for (int i = 0; i < items.length; i++) {
            Object item = items[i];
            FlowAction action = actionOf(item);
            // Separators and headings are always added, even when every action around them is left
            // out.
            if (item == null) {
                menu.addSeparator();
            } else if (item instanceof String) {
                JMenuItem heading = new JMenuItem((String) item);
                // Disabled so the heading shows but cannot be chosen.
                heading.setEnabled(false);
                menu.add(heading);
            } else if (action != null && action.isSupported()) {
                // An ActionItem's own menu item is reused, and its enabled state is set anew for
                // each menu.
                JMenuItem entry = item instanceof ActionItem ? ((ActionItem) item).menuItem : new JMenuItem(action);
                entry.setEnabled(action.isEnabled() && action.isApplicable());
                menu.add(entry);
            }
        }
        return menu;
    }
}
