/*
 * Holds an owner reference and an ordered list of menu items of any type. The list can be
 * flattened by splicing a MenuEntry's children into the entry's place.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

public class MenuGroup {
    private ElementRef owner;
    
    private ArrayList items;
    
    void addItem(final Object item) {
        this.items.add(item);
    }
    
    public ArrayList getItems() {
        return this.items;
    }
    
    Iterator itemIterator() {
        return this.items.iterator();
    }
    
    ElementRef getOwner() {
        return this.owner;
    }
    
    MenuGroup(final ElementRef owner) {
        this.items = new ArrayList(10);
        
        this.owner = owner;
    }
    
    /**
     * Children are inserted at the entry's old index, so [a, E, b], where E has children [x, y],
     * becomes [a, x, y, b]. The entry must be in the list, because indexOf gives -1 otherwise and
     * remove(-1) throws.
     */
    public void expandEntry(final MenuEntry entryToExpand) {
        int index = this.items.indexOf(entryToExpand);
        
        boolean restrict2 = false;
        
        this.items.remove(index);
        
        ArrayList list = new ArrayList(30);
        
        Iterator iterator = entryToExpand.childIterator();
        
        while (!restrict2 && iterator.hasNext()) {
            list.add(iterator.next());
        }
        
        this.items.addAll(index, list);
    }
    
    /**
     * The loop walks a snapshot array, so children spliced in during the loop are not themselves
     * expanded.
     */
    public void expandAll() {
        Object[] items = this.items.toArray();
        int count = items.length;
        
        for (int i = 0; i < count; i++) {
            Object object = items[i];
            
            if (object instanceof MenuEntry) {
                MenuEntry entry = (MenuEntry)object;
                
                int index = this.items.indexOf(entry);
                
                this.items.remove(entry);
                
                ArrayList list = new ArrayList(10);
                
                Iterator iterator = entry.childIterator();
                
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        list.add(iterator.next());
                    }
                }
                
                this.items.addAll(index, list);
            }
        }
    }
}
