/*
 * Pairs a menu item's display name with its icon, both set only in the constructor.
 */
package app.ui;

import javax.swing.Icon;

class MenuItemData {
    private String name;
    
    private Icon icon;
    
    MenuItemData(final String name, final Icon icon) {
        this.name = name;
        this.icon = icon;
    }
    
    Icon getIcon() {
        return icon;
    }
    
    String getName() {
        return name;
    }
}
