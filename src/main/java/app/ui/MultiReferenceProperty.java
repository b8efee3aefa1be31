package app.ui;

/**
 * A property that refers to several elements of the allowed types, held in an ElementCollection.
 */
public class MultiReferenceProperty extends ModelProperty {
    public MultiReferenceProperty(String name) {
        super(name);
    }

    public MultiReferenceProperty(String name, String[] allowModelTypes) {
        super(name, allowModelTypes);
    }

    /**
     * The collection, empty until elements are given.
     */
    public ElementCollection getValue() {
        // A missing value gets an empty collection through restoreValue with the current isSet
        // flag. Reading therefore neither marks the property set nor goes through the change path
        // of setValue.
        Object value = getValueAsObject();
        if (value == null) {
            value = new ElementCollection();
            restoreValue(value, isSet());
        }
        return (ElementCollection) value;
    }

    /**
     * Goes through convert, so a collection holding a disallowed type is rejected.
     */
    public void setValue(ElementCollection elements) {
        setValueFromObject(elements);
    }

    /**
     * Values that are not an ElementCollection, null included, pass unchanged.
     */
    protected Object convert(Object newValue) {
        if (newValue instanceof ElementCollection) {
            ModelElement[] elements = ((ElementCollection) newValue).toMetaModelElementArray();
            for (int i = 0; i < elements.length; i++) {
                // One disallowed element rejects the whole collection, and nothing is stored.
                if (!isAllowedModelType(elements[i].getModelType())) {
                    throw new IllegalArgumentException(getName() + " does not take a " + elements[i].getModelType());
                }
            }
        }
        return newValue;
    }

    /**
     * The names of the elements, one a line.
     */
    public String getValueAsString() {
        ModelElement[] elements = getValue().toMetaModelElementArray();
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < elements.length; i++) {
            if (i > 0) {
                text.append('\n');
            }
            text.append(elements[i].getName());
        }
        return text.toString();
    }

    /**
     * The collection; with create, one is set when the property has none.
     */
    public ElementCollection getValue(boolean create) {
        // Without create, an unset property gives null.
        ElementCollection value = (ElementCollection) getValueAsObject();
        if (value == null && create) {
            value = new ElementCollection();
            // Unlike getValue(), the new collection is set through setValue, so it is checked and
            // counts as a change.
            setValue(value);
        }
        return value;
    }
}
