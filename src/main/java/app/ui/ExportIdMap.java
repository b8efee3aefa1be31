package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The row keys of an export: each element id gets a short key ("1", "2", ...) that the sheets
 * show in their ID columns; the "System Data" sheet keeps the pairs so that the import finds the
 * element of a key again.
 */
public class ExportIdMap {
    /**
     * Linked maps keep the order in which keys were made, the order the pairs are written in.
     */
    private final Map keysById = new LinkedHashMap();
    private final Map elementsByKey = new LinkedHashMap();

    /** The key of an element id, made on first use; null for a null id. */
    public String idFor(String id) {
        if (id == null) {
            return null;
        }
        String key = (String) keysById.get(id);
        if (key == null) {
            // Keys count up from the number of ids known so far: the first id gets "1", the second
            // "2".
            key = String.valueOf(keysById.size() + 1);
            keysById.put(id, key);
        }
        return key;
    }

    /** Records that the row of key shows element. */
    public void put(ModelElement element, String key) {
        if (element != null && key != null) {
            // Replaces any key the id had before.
            keysById.put(element.getId(), key);
            elementsByKey.put(key, element);
        }
    }

    /** The key to element-id pairs, in the order the keys were made. */
    public Map getKeysById() {
        // The live map, so changes to it change this map.
        return keysById;
    }

    /** The elements that rows were written for, by key. */
    public Map getElementsByKey() {
        return elementsByKey;
    }
}
