package app.ui;

/**
 * A whole-number property: numbers, booleans and number text are stored as an Integer.
 */
public class IntegerProperty extends ModelProperty {
    public IntegerProperty(String name) {
        super(name);
    }

    protected Object convert(Object newValue) {
        // Null passes through, leaving the property unset.
        if (newValue == null || newValue instanceof Integer) {
            return newValue;
        }
        if (newValue instanceof Number) {
            // intValue cuts off fractions and wraps large values: 2.9 gives 2.
            return Integer.valueOf(((Number) newValue).intValue());
        }
        if (newValue instanceof Boolean) {
            // true is stored as 1, false as 0.
            return Integer.valueOf(((Boolean) newValue).booleanValue() ? 1 : 0);
        }
        // Anything else is parsed from its trimmed text: " 42 " gives 42. Text that is not a
        // number throws NumberFormatException.
        return Integer.valueOf(Integer.parseInt(newValue.toString().trim()));
    }

    public void setValue(int value) {
        setValueFromObject(Integer.valueOf(value));
    }

    /**
     * Same as setValue(int).
     */
    public void setIntValue(int value) {
        setValue(value);
    }

    /** The labels of the property's values, by value; null when its values are plain numbers. */
    public String[] getChoiceSet() {
        return null;
    }
}
