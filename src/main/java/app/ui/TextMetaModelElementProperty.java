package app.ui;

/**
 * A property that holds either plain text or an element (such as a type given by name or by a
 * class).
 */
public class TextMetaModelElementProperty extends ModelProperty {
    public TextMetaModelElementProperty(String name) {
        super(name);
    }

    public TextMetaModelElementProperty(String name, String[] allowModelTypes) {
        super(name, allowModelTypes);
    }

    /**
     * The element held, or null when the value is text.
     */
    public ModelElement getMetaModelElementValue() {
        Object value = getValueAsObject();
        // Any value that is not a ModelElement, text or otherwise, gives null.
        return value instanceof ModelElement ? (ModelElement) value : null;
    }

    public void setValue(ModelElement element) {
        setValueFromObject(element);
    }

    public void setValue(String text) {
        setValueFromObject(text);
    }

    public void setValue(MetaModelElement element) {
        setValueFromObject(element);
    }

    /**
     * The elements of the session this property may refer to; with sorted, in name order.
     */
    public MatrixItem[] getAllowedMetaModelProxiesInModelRepository(ModelSession session, boolean sorted) {
        java.util.List result = new java.util.ArrayList();
        ModelElement[] all = session.getAllElements();
        for (int i = 0; i < all.length; i++) {
            if (isAllowedModelType(all[i].getModelType())) {
                result.add(all[i]);
            }
        }
        if (sorted) {
            // Names are compared after NameUtils.toText using String.compareTo. This is
            // case-sensitive, so "Zeta" sorts before "alpha".
            java.util.Collections.sort(result, new java.util.Comparator() {
                public int compare(Object a, Object b) {
                    return NameUtils.toText(((ModelElement) a).getName()).compareTo(NameUtils.toText(((ModelElement) b).getName()));
                }
            });
        }
        // The list holds ModelElements; each must also be a MatrixItem, or toArray throws
        // ArrayStoreException.
        return (MatrixItem[]) result.toArray(new MatrixItem[result.size()]);
    }

    /**
     * True when the value is an element rather than text.
     */
    public boolean isMetaModelElement() {
        // Same test as getMetaModelElementValue, so the two always agree.
        return getValueAsObject() instanceof ModelElement;
    }
}
