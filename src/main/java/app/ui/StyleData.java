package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The style values of a cell, by key (see {@link StyleKeys}).
 */
public class StyleData {
    private final Map values = new LinkedHashMap();

    public StyleData() {
    }

    /**
     * Sets the value of a style key.
     * @throws StyleException when the key is not one of {@link StyleKeys}.
     */
    public void set(String key, StyleValue value) throws StyleException {
        // Only FILL and FOREGROUND are accepted; other keys throw before anything is stored.
        if (!StyleKeys.isKey(key)) {
            throw new StyleException("Unknown style key: " + key);
        }
        values.put(key, value);
    }

    public StyleValue get(String key) {
        // Null for a key never set; a null value may also be stored and read back.
        return (StyleValue) values.get(key);
    }
}
