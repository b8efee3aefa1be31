/*
 * Keeps ElementSpec objects in insertion order and looks them up by exact name.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public class ElementSpecList {
    private List items;

    public ElementSpecList() {
        items = new ArrayList();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
    
    /**
     * Returns null rather than an empty array when the list is empty.
     */
    public ElementSpec[] toArray() {
        if (!items.isEmpty()) {
            return (ElementSpec[])items.toArray(new ElementSpec[items.size()]);
        }
        return null;
    }
    
    /**
     * Linear scan that returns the first spec with that name, so a later spec sharing the name is
     * never found; returns null when none matches.
     */
    public ElementSpec findByName(String value) {
        int max = items.size();
        for (int i=0; i<max; i++) {
            ElementSpec spec = (ElementSpec)items.get(i);
            if (spec.getName().equals(value)) return spec;
        }        
        return null;
    }
    
    public void addItem(ElementSpec value) {
        items.add(value);
    }
    
    /**
     * ElementSpec does not override equals, so only that same instance is removed.
     */
    public void removeItem(ElementSpec value) {
        items.remove(value);
    }
}
