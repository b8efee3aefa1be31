/*
 * Keeps attributes in insertion order and finds them by lookup key or by key, returning the first
 * match or null. Duplicates are allowed, so which one a search returns depends on the scan
 * direction.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List of attributes
 */

public class AttributeList {
    private List attributes = new ArrayList();
    
    public void addItem(Attribute attr) {
        attributes.add(attr);
    }
    
    public void removeItem(Attribute attr) {
        // Removes only the first occurrence; Attribute does not override equals, so this matches
        // by identity.
        attributes.remove(attr);
    }
    
    public int size() {
        return attributes.size();
    }
    
    public Attribute get(int idx) {
        return (Attribute) attributes.get(idx);
    }
    
    public boolean isEmpty() {
        return attributes.isEmpty();
    }
    
    public Attribute[] toArray() {
        Attribute[] array = new Attribute[attributes.size()];
        return (Attribute[]) attributes.toArray(array);
    }

    public Attribute findByKey(String key) {
        if (key != null) {
            Iterator it = attributes.iterator();
            while (it.hasNext()) {
                Attribute attr = (Attribute) it.next();
                // Compares the lookup key, not the key; a null key argument returns null without
                // scanning.
                if (key.equals(attr.getLookupKey()))
                    return attr;
            }
        }
        return null;
    }

    public Attribute findByName(String name, boolean lastFirst) {
        if (name != null) {
            if (lastFirst) {
                // Scanning from the end returns the last match: with keys Name, Type, Name,
                // lastFirst true gives the third entry and false gives the first.
                for (int i = attributes.size() - 1; i >= 0; i--) {
                    Attribute attr = (Attribute) attributes.get(i);
                    if (name.equals(attr.getKey()))
                        return attr;
                }
            } else {
                Iterator it = attributes.iterator();
                while (it.hasNext()) {
                    Attribute attr = (Attribute) it.next();
                    if (name.equals(attr.getKey()))
                        return attr;
                }
            }
        }
        return null;
    }
}
