package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

import org.openide.loaders.DataObject;

/**
 * Menu node with a name, an icon and an ordered list of children of any type; an entry of an
 * installed IDE menu is made from its class or is a separator, and keeps its data object.
 */
public class MenuEntry {
    private String name;
    
    private Icon icon;
    
    private ArrayList children;
    
    private Class entryClass;
    
    private boolean separator;
    
    private DataObject dataObject;
    
    MenuEntry(String name, Icon icon) {
        this.children = new ArrayList(10);
        this.name = name;
        this.icon = icon;
    }
    
    MenuEntry(Class entryClass) {
        this.children = new ArrayList(10);
        this.entryClass = entryClass;
    }
    
    MenuEntry(boolean separator) {
        this.children = new ArrayList(10);
        this.separator = separator;
    }
    
    Class getEntryClass() {
        return this.entryClass;
    }
    
    boolean isSeparator() {
        return this.separator;
    }
    
    DataObject getDataObject() {
        return this.dataObject;
    }
    
    void setDataObject(DataObject dataObject) {
        this.dataObject = dataObject;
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
