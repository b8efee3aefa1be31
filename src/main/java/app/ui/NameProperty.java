package app.ui;

/**
 * An element's shown name (its nickname) seen as its "name" model property, so that the Excel
 * import compares and merges it like the other properties (the merge renames through
 * {@link ModelElement#setNickname}).
 */
class NameProperty extends ReadOnlyProperty {
    NameProperty(ModelElement owner) {
        super("name");
        setOwner(owner);
    }

    public Object getValueAsObject() {
        return getModelPropertyOwner().getNickname();
    }

    void restoreValue(Object restored, boolean wasSet) {
        getModelPropertyOwner().setNickname((String) restored);
    }
}
