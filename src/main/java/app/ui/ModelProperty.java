package app.ui;

/**
 * A named value of a model element. The base kind holds any object; the typed kinds convert what
 * they are given to their own type. Setting a value tells the owner's listeners. Read as a value
 * (getValue), it is the element or collection it holds, or itself standing for its text.
 */
public class ModelProperty implements ModelValue {
    private final String name;

    private ModelElement owner;

    private Object value;

    private boolean set;

    private final String[] allowModelTypes;

    public ModelProperty(String name) {
        // No types means any type is allowed (see isAllowAllModelTypes).
        this(name, new String[0]);
    }

    /**
     * A property that refers to elements of the given model types only (any type for none).
     */
    public ModelProperty(String name, String[] allowModelTypes) {
        this.name = name;
        // Cloned on the way in and out, so callers' arrays cannot change the allowed types.
        this.allowModelTypes = (String[]) allowModelTypes.clone();
    }

    public String[] getAllowModelTypes() {
        return (String[]) allowModelTypes.clone();
    }

    public boolean isAllowAllModelTypes() {
        return allowModelTypes.length == 0;
    }

    public boolean isAllowedModelType(String modelType) {
        // Exact, case-sensitive match of type names.
        return isAllowAllModelTypes() || java.util.Arrays.asList(allowModelTypes).contains(modelType);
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

    /**
     * Package-private, so only classes in this package can change the owner.
     */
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
        // Listeners get the converted value as the new value, and the previously stored value as
        // the old one.
        value = convert(newValue);
        // Set even for a null value, which isSet then reports.
        set = true;
        // Without an owner, the change is stored and nobody is told.
        if (owner != null) {
            owner.propertyChanged(name, old, value);
        }
    }

    /**
     * Restores a value without telling listeners (undo and redo).
     */
    void restoreValue(Object restored, boolean wasSet) {
        // Stored as given, without conversion or notice, so undo and redo raise no new change.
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
        // An element reads as its name, which may be null.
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
        // getString keeps null; getText turns it into "".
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
        // true reads as 1 and false as 0.
        if (v instanceof Boolean) {
            return ((Boolean) v).booleanValue() ? 1 : 0;
        }
        if (v != null) {
            try {
                // The text is trimmed, so " 42 " gives 42, while "4.2" or a number too large for
                // an int gives 0.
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
        // Only the text "true", in any case, counts: "yes" and "1" as text are false, while the
        // number 1 is true.
        return v != null && Boolean.valueOf(v.toString().trim()).booleanValue();
    }

    /**
     * The value as callers read it: the element or collection held, or else this property, whose
     * text is the value's text.
     */
    public ModelValue getValue() {
        Object v = getValueAsObject();
        // Returns this when the value is not a ModelValue, null included.
        return v instanceof ModelValue ? (ModelValue) v : this;
    }

    /**
     * The values held: the elements of a collection or array, or the one value.
     */
    private Object[] heldValues() {
        // Null gives an empty array, so the getters below return empty arrays, never null.
        Object v = getValueAsObject();
        if (v == null) {
            return new Object[0];
        }
        if (v instanceof MetaModelElementCollection) {
            return ((MetaModelElementCollection) v).toMetaModelElementArray();
        }
        // A collection gives its elements, an array its entries, anything else one entry.
        return v instanceof Object[] ? (Object[]) v : new Object[] {v};
    }

    /**
     * References to the elements held, by their addresses.
     */
    public ModelReference[] getReferences() {
        Object[] values = heldValues();
        java.util.List refs = new java.util.ArrayList();
        for (int i = 0; i < values.length; i++) {
            // Held values that are not elements are skipped, so there may be fewer references than
            // values.
            if (values[i] instanceof ModelElement) {
                refs.add(new ModelReference(((ModelElement) values[i]).getAddress()));
            }
        }
        return (ModelReference[]) refs.toArray(new ModelReference[refs.size()]);
    }

    /**
     * A reference to the first element held, or null.
     */
    public ModelReference getReference() {
        ModelReference[] refs = getReferences();
        // Null when nothing held is an element.
        return refs.length == 0 ? null : refs[0];
    }

    /**
     * The stored data of the elements held.
     */
    public ElementInfo[] getElements() {
        Object[] values = heldValues();
        java.util.List infos = new java.util.ArrayList();
        for (int i = 0; i < values.length; i++) {
            // Stored data is kept as it is; elements are wrapped in a new ElementInfo.
            if (values[i] instanceof ElementInfo) {
                infos.add(values[i]);
            } else if (values[i] instanceof ModelElement) {
                infos.add(new ElementInfo((ModelElement) values[i]));
            }
        }
        return (ElementInfo[]) infos.toArray(new ElementInfo[infos.size()]);
    }

    /**
     * The shape ids held (see ElementId).
     */
    public ElementId[] getElementIds() {
        Object[] values = heldValues();
        java.util.List ids = new java.util.ArrayList();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof ElementId) {
                ids.add(values[i]);
            }
        }
        return (ElementId[]) ids.toArray(new ElementId[ids.size()]);
    }

    public String toString() {
        // An unset property named "x" prints "x=null".
        return name + "=" + getValueAsString();
    }
}
