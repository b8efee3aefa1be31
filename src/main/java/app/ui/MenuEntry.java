package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

/**
 * Menu node with a name, an icon and an ordered list of children of any type.
 */
public class MenuEntry {
    private String name;
    
    private Icon icon;
    
    private ArrayList children;
    
    MenuEntry(String name, Icon icon) {
        this.children = new ArrayList(10);
        this.name = name;
        this.icon = icon;
    }
    
    Iterator childIterator() {
        return this.children.iterator();
    }
    
    void addChild(Object child) {
        this.children.add(child);
    }
    
    Icon getIcon() {
        return this.icon;
    }
    
    String getName() {
        return this.name;
    }
}
