/*
 * Keeps an ordered list of menu items. Entries and groups in the list are replaced in place by
 * their contents. Items whose name or target already appears in the list are skipped, and the list
 * of names is built by copyNames.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

public class MenuItemList {
    private ArrayList items;
    
    public MenuItemList() {
        this.items = new ArrayList(20);
    }
    
    void addItem(final Object item) {
        this.items.add(item);
    }
    
    /**
     * Collects MenuEntry names and MenuTargetRef targets in one list, so one contains call covers
     * both kinds. Items of other types are left out.
     */
    private ArrayList copyNames() {
        ArrayList names = new ArrayList(this.items.size());
        Iterator iterator = this.items.iterator();
        
        while (iterator.hasNext()) {
            Object object = iterator.next();
            
            if (object instanceof MenuEntry) {
                names.add(((MenuEntry)object).getName());
            }
            else if (object instanceof MenuTargetRef) {
                names.add(((MenuTargetRef)object).getTarget());
            }
        }
        
        return names;
    }
    
    /**
     * Names are taken once, after the group is removed. Items in the group are checked only
     * against the items already in the list, not against each other.
     */
    void replaceGroup(final MenuGroup group) {
        int index = this.items.indexOf(group);
        
        this.items.remove(index);
        
        ArrayList list = new ArrayList(10);
        
        ArrayList names = this.copyNames();
        
        Iterator names2 = group.itemIterator();
        
        while (names2.hasNext()) {
            Object object = names2.next();
            
            if (!this.isDuplicate(names, object)) {
                list.add(object);
            }
        }
        
        this.items.addAll(index, list);
    }
    
    /**
     * Only the entry's first MenuGroup child is spliced in, with duplicates dropped. If the entry
     * has no group child, the entry is simply removed.
     */
    void replaceEntry(final MenuEntry entry) {
        int index = this.items.indexOf(entry);
        
        this.items.remove(index);
        
        boolean addedItems2 = false;
        
        ArrayList names = this.copyNames();
        
        Iterator iterator2 = entry.childIterator();
        
        while (!addedItems2 && iterator2.hasNext()) {
            Object object = iterator2.next();
            
            if (object instanceof MenuGroup) {
                addedItems2 = true;
                
                ArrayList list = new ArrayList(10);
                
                Iterator targetNames = ((MenuGroup)object).itemIterator();
                
                while (targetNames.hasNext()) {
                    Object object2 = targetNames.next();
                    
                    if (!this.isDuplicate(names, object2)) {
                        list.add(object2);
                    }
                }
                
                this.items.addAll(index, list);
            }
        }
    }
    
    /**
     * Only MenuEntry and MenuTargetRef items can count as duplicates; any other object is always
     * added.
     */
    private boolean isDuplicate(final ArrayList names, final Object object) {
        boolean duplicate2 = false;
        
        if (object instanceof MenuEntry) {
            if (names.contains(((MenuEntry)object).getName())) {
                duplicate2 = true;
            }
        }
        else if (object instanceof MenuTargetRef) {
            if (names.contains(((MenuTargetRef)object).getTarget())) {
                duplicate2 = true;
            }
        }
        
        return duplicate2;
    }
    
    public ArrayList getItems() {
        return this.items;
    }
    
    Object[] toArray2() {
        return this.items.toArray();
    }
    
    Iterator iterator() {
        return this.items.iterator();
    }
    
    void removeItem(final Object item) {
        this.items.remove(item);
    }
    
    /**
     * Puts the entry's children in its place. When options ask for groups to be expanded, each
     * MenuEntry inside a child group is also flattened into that group. The entry must be present
     * in the list.
     */
    void expandEntry(MenuEntry entry, ExpandOptions options) {
        int index = this.items.indexOf(entry);
        
        this.items.remove(index);
        
        ArrayList list = new ArrayList(6);
        
        Iterator iterator = entry.childIterator();
        
        while (iterator.hasNext()) {
            Object object = iterator.next();
            
            list.add(object);
            
            if (options != null && object instanceof MenuGroup) {
                if (options.expandGroups()) {
                    MenuGroup group = (MenuGroup)object;
                    
                    Object[] items = group.getItems().toArray();
                    
                    for (int i = 0, count = items.length; i < count; i++) {
                        if (items[i] instanceof MenuEntry) {
                            group.expandEntry((MenuEntry)items[i]);
                        }
                    }
                }
            }
        }
        
        this.items.addAll(index, list);
    }
}
