package app.ui;

import java.util.Enumeration;
import java.util.Hashtable;

import org.openide.windows.TopComponent;

/**
 * Editor windows by their key.
 */
public class ComponentRegistry {
    /**
     * A Hashtable: neither a key nor a window may be null, and put throws if either is.
     */
    private Hashtable components = new Hashtable();

    public void put(String key, TopComponent component) {
        components.put(key, component);
    }

    /**
     * Accepts any key, but put only stores String keys, so other keys find nothing.
     */
    public Object get(Object key) {
        return components.get(key);
    }

    /**
     * True when a window is registered under the key.
     */
    public boolean contains(String key) {
        return components.containsKey(key);
    }

    public Object remove(String key) {
        return components.remove(key);
    }

    public Enumeration keys() {
        return components.keys();
    }

    public int size() {
        return components.size();
    }

    public void clear() {
        components.clear();
    }
}
