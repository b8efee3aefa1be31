package app.ui;

/**
 * An element's name seen as its "name" model property, so that the Excel import compares and
 * merges it like the other properties (the merge renames through {@link ModelElement#setNickname})
 * and a rename can be recorded for undo.
 */
class NameProperty extends ReadOnlyProperty {
    NameProperty(ModelElement owner) {
        super("name");
        setOwner(owner);
    }

    public Object getValueAsObject() {
        // Reads the owner's current name each time; nothing is stored in the property.
        return getModelPropertyOwner().getName();
    }

    void restoreValue(Object restored, boolean wasSet) {
        // Restoring renames the owner directly; wasSet plays no part.
        getModelPropertyOwner().setName((String) restored);
    }
}
