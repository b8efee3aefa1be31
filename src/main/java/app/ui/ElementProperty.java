package app.ui;

/**
 * A property whose value is an element, or (in stored data) the stored data of elements.
 */
public class ElementProperty extends ModelProperty implements PropertyValue {
    public ElementProperty(String name) {
        super(name);
    }

    /**
     * The element held, or null when the value is not an element.
     */
    public ModelElement getValue() {
        Object value = getValueAsObject();
        return value instanceof ModelElement ? (ModelElement) value : null;
    }

    /**
     * The stored data held: the infos given, or the one of the element held.
     */
    public ElementInfo[] getElements() {
        Object value = getValueAsObject();
        if (value instanceof ElementInfo[]) {
            // Returns a copy, so callers cannot change the held array through it.
            return (ElementInfo[]) ((ElementInfo[]) value).clone();
        }
        if (value instanceof ElementInfo) {
            return new ElementInfo[] {(ElementInfo) value};
        }
        if (value instanceof ModelElement) {
            // The element is turned into stored data afresh on each call, its children included.
            return new ElementInfo[] {new ElementInfo((ModelElement) value)};
        }
        if (value instanceof MetaModelElementCollection) {
            ModelElement[] elements = ((MetaModelElementCollection) value).toMetaModelElementArray();
            ElementInfo[] infos = new ElementInfo[elements.length];
            for (int i = 0; i < elements.length; i++) {
                infos[i] = new ElementInfo(elements[i]);
            }
            return infos;
        }
        // Any other value, null included, gives an empty array, never null.
        return new ElementInfo[0];
    }

    public ElementInfo getElement() {
        ElementInfo[] infos = getElements();
        // Only the first; null when nothing is held.
        return infos.length == 0 ? null : infos[0];
    }

    public boolean hasValue() {
        return isPresent();
    }

    public int getType() {
        // The property's int value, not an element's model type.
        return getInt();
    }

    /**
     * The values held: the elements or stored data of a collection or array, or the one value.
     */
    public Object[] getValues() {
        Object value = getValueAsObject();
        if (value == null) {
            return new Object[0];
        }
        if (value instanceof MetaModelElementCollection) {
            // A collection gives the elements themselves, not their stored data.
            return ((MetaModelElementCollection) value).toMetaModelElementArray();
        }
        if (value instanceof Object[]) {
            // The copy is shallow: the values inside are shared.
            return (Object[]) ((Object[]) value).clone();
        }
        return new Object[] {value};
    }

    /**
     * References to the elements held, by their addresses.
     */
    public ElementRef[] getReferences() {
        Object[] values = getValues();
        java.util.List refs = new java.util.ArrayList();
        for (int i = 0; i < values.length; i++) {
            // Values that are neither elements nor stored data are left out, so the result can be
            // shorter than getValues.
            if (values[i] instanceof ModelElement) {
                refs.add(new ElementRef(((ModelElement) values[i]).getAddress()));
            } else if (values[i] instanceof ElementInfo) {
                // Stored data gets no session, so its name comes only from the data.
                refs.add(new ElementRef((ElementInfo) values[i], null));
            }
        }
        return (ElementRef[]) refs.toArray(new ElementRef[refs.size()]);
    }

    /**
     * References to the stored data held: shape ids as given, elements and stored data by id.
     */
    public InfoRef[] getRefs() {
        Object[] values = getValues();
        // One ref per value; each value must be an ElementId, an element or stored data, else the
        // cast throws.
        InfoRef[] refs = new InfoRef[values.length];
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value instanceof ElementId) {
                refs[i] = new InfoRef(((ElementId) value).id);
            } else if (value instanceof ModelElement) {
                refs[i] = new InfoRef(((ModelElement) value).getId());
            } else {
                refs[i] = new InfoRef(((ElementInfo) value).getId());
            }
        }
        return refs;
    }

    /**
     * A reference to the first element held, or null.
     */
    public ElementRef getReference() {
        ElementRef[] refs = getReferences();
        return refs.length == 0 ? null : refs[0];
    }

    /**
     * True when a value other than null is held.
     */
    public boolean isPresent() {
        // hasValue gives the same answer.
        return getValueAsObject() != null;
    }

    /**
     * The addresses of the elements held.
     */
    public ElementAddress[] addresses() {
        ElementRef[] refs = getReferences();
        ElementAddress[] addresses = new ElementAddress[refs.length];
        for (int i = 0; i < refs.length; i++) {
            // Each address is wrapped in its own ElementAddress.
            addresses[i] = new ElementAddress(refs[i].getAddress());
        }
        return addresses;
    }

    /**
     * The address of the first element held, or null.
     */
    public ElementAddress target() {
        ElementAddress[] addresses = addresses();
        return addresses.length == 0 ? null : addresses[0];
    }
}
