package app.ui;

/**
 * A yes/no property: booleans, numbers (non-zero is true) and "true"/"false" text are stored as a
 * Boolean.
 */
public class BooleanProperty extends ModelProperty {
    public BooleanProperty(String name) {
        super(name);
    }

    public void setValue(boolean value) {
        setValueFromObject(Boolean.valueOf(value));
    }

    protected Object convert(Object newValue) {
        if (newValue == null || newValue instanceof Boolean) {
            return newValue;
        }
        if (newValue instanceof Number) {
            // Uses intValue, so a fraction such as 0.5 truncates to 0 and becomes false.
            return Boolean.valueOf(((Number) newValue).intValue() != 0);
        }
        // Boolean.valueOf ignores case. Any other text, such as "yes", gives false.
        return Boolean.valueOf(newValue.toString().trim());
    }
}
