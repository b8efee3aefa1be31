package app.ui;

/**
 * Copies one element's name and plain values (texts, numbers, flags) onto another, such as a
 * stereotype and its tagged value definitions into the user's model.
 */
public class ElementSync {
    /**
     * One shared instance; it keeps no state between syncs.
     */
    private static final ElementSync instance = new ElementSync();

    public static ElementSync getInstance() {
        return instance;
    }

    public void sync(ModelElement source, ModelElement target, ModelContext context) {
        // The name is always copied first, null included.
        target.setNickname(source.getNickname());
        ModelProperty[] properties = source.toModelPropertyArray();
        for (int i = 0; i < properties.length; i++) {
            Object value = properties[i].getValueAsObject();
            // Only set texts, numbers and flags are copied; elements and collections on the target
            // stay as they were.
            if (properties[i].isSet() && (value instanceof String || value instanceof Number || value instanceof Boolean)) {
                ModelProperty copy = target.getModelPropertyByName(properties[i].getName());
                if (copy == null) {
                    // A property the target lacks is made by setting it to null and read back; the
                    // value is written below.
                    target.setModelPropertyAsString(properties[i].getName(), null);
                    copy = target.getModelPropertyByName(properties[i].getName());
                }
                copy.setValueFromObject(value);
            }
        }
    }
}
