package app.ui;

/**
 * A property that owns a list of elements.
 */
public class ElementListProperty extends ModelProperty {
    public ElementListProperty(String name) {
        super(name);
    }

    /**
     * The list, empty until elements are given.
     */
    public ElementCollection getValue() {
        Object value = getValueAsObject();
        if (value == null) {
            // A missing list is made and stored with the set flag unchanged, so later calls return
            // the same list.
            value = new ElementCollection();
            restoreValue(value, isSet());
        }
        return (ElementCollection) value;
    }
}
