package app.ui;

/**
 * Writes the properties that stand for a reference: each subclass says which (addRefProperty),
 * addProperty records one.
 */
public abstract class AbstractReferenceEditor {

    protected abstract void addRefProperty(ModelEditor ed, ModelReference ref, PropertyMap props);

    /**
     * Records the value under the name; nothing for a missing reference.
     */
    protected void addProperty(ModelReference ref, String name, String value, PropertyMap props) {
        if (ref != null) {
            // Only the reference is tested; the value is stored as given.
            props.put(name, value);
        }
    }
}
