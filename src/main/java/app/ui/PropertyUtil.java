package app.ui;

import java.util.Properties;

/**
 * Values kept for a property in a project's property store (ProjectContext.getPropertyStore),
 * beside the property itself.
 */
public final class PropertyUtil {

    private PropertyUtil() {
    }

    /**
     * Records the format of the named property of the element or diagram with the given id,
     * under the key "id.propertyName.format".
     */
    public static void setPropertyFormat(String format, Properties store, String propertyName, String id) {
        // For example, id "E1" and property "name" give the key "E1.name.format". A null format
        // throws, as Properties rejects null values.
        store.setProperty(id + "." + propertyName + ".format", format);
    }
}
