package app.ui;

/**
 * A named value of a model element. The base kind holds any object; the typed kinds convert what
 * they are given to their own type. Setting a value tells the owner's listeners.
 */
public class ModelProperty {
    private final String name;

    private ModelElement owner;

    private Object value;

    private boolean set;

    public ModelProperty(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The element that holds this property, or null before it is added to one.
     */
    public ModelElement getModelPropertyOwner() {
        return owner;
    }

    void setOwner(ModelElement owner) {
        this.owner = owner;
    }

    /**
     * True once a value has been set, even a null one.
     */
    public boolean isSet() {
        return set;
    }

    public Object getValueAsObject() {
        return value;
    }

    /**
     * Converts the given object to this kind's type and stores it.
     */
    public void setValueFromObject(Object newValue) {
        Object old = value;
        value = convert(newValue);
        set = true;
        if (owner != null) {
            owner.propertyChanged(name, old, value);
        }
    }

    /**
     * Restores a value without telling listeners (undo and redo).
     */
    void restoreValue(Object restored, boolean wasSet) {
        value = restored;
        set = wasSet;
    }

    /**
     * The conversion of a given object to the stored value; the base kind keeps it as it is.
     */
    protected Object convert(Object newValue) {
        return newValue;
    }

    /**
     * The value as text: an element's name, or the value's own text; null when there is none.
     */
    public String getValueAsString() {
        Object v = getValueAsObject();
        if (v == null) {
            return null;
        }
        if (v instanceof ModelElement) {
            return ((ModelElement) v).getName();
        }
        return v.toString();
    }

    public String getString() {
        return getValueAsString();
    }

    public String getText() {
        String text = getValueAsString();
        return text == null ? "" : text;
    }

    /**
     * The value as a number: a Number's int value or the parsed text; 0 when there is none.
     */
    public int getInt() {
        Object v = getValueAsObject();
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof Boolean) {
            return ((Boolean) v).booleanValue() ? 1 : 0;
        }
        if (v != null) {
            try {
                return Integer.parseInt(v.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public boolean getBoolean() {
        Object v = getValueAsObject();
        if (v instanceof Boolean) {
            return ((Boolean) v).booleanValue();
        }
        if (v instanceof Number) {
            return ((Number) v).intValue() != 0;
        }
        return v != null && Boolean.valueOf(v.toString().trim()).booleanValue();
    }

    public String toString() {
        return name + "=" + getValueAsString();
    }
}
