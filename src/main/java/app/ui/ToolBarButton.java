package app.ui;

import javax.swing.JButton;

/**
 * A tool-bar button that opens the menu of its entries.
 */
public class ToolBarButton extends JButton {
    private final ToolBarItems items;

    public ToolBarButton(ToolBarItems items) {
        this.items = items;
        // A click leaves the keyboard focus where it was.
        setFocusable(false);
        // The menu is built anew on every click and shown below the button.
        addActionListener(e -> items.createMenu().show(this, 0, getHeight()));
    }

    public boolean hasVisibleItems() {
        return items.hasVisibleItems();
    }

    public boolean hasEnabledItems() {
        return items.hasEnabledItems();
    }
}
