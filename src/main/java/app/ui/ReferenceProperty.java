package app.ui;

/**
 * A property that refers to another element, of the allowed model types when any are given; as
 * text it reads the element's name.
 */
public class ReferenceProperty extends ModelProperty {
    public ReferenceProperty(String name) {
        super(name);
    }

    public ReferenceProperty(String name, String[] allowModelTypes) {
        super(name, allowModelTypes);
    }

    /**
     * The element referred to, or null.
     */
    public ModelElement getValue() {
        Object value = getValueAsObject();
        // A value that is not an element, such as plain text, gives null.
        return value instanceof ModelElement ? (ModelElement) value : null;
    }

    public void setValue(ModelElement element) {
        setValueFromObject(element);
    }

    /**
     * Same as getValue.
     */
    public ModelElement getMetaModelElementValue() {
        return getValue();
    }

    /**
     * Refuses an element of a type the property does not allow.
     */
    protected Object convert(Object newValue) {
        // Only element values are checked against the allowed types. null and any other value pass
        // unchanged.
        if (newValue instanceof ModelElement && !isAllowedModelType(((ModelElement) newValue).getModelType())) {
            throw new IllegalArgumentException(getName() + " does not take a " + ((ModelElement) newValue).getModelType());
        }
        return newValue;
    }
}
