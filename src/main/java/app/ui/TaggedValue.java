package app.ui;

/**
 * A tagged value: a name, a value kind (0 text, 1 element, 3 enumeration, 4 multi-line text),
 * the value (text, or an element for kind 1) and the definition it follows.
 */
public class TaggedValue extends ModelElement implements InternalModelElement, TagReference {
    public TaggedValue() {
    }

    /**
     * The kind of value held, from the "type" property.
     */
    public int getKind() {
        // getKind and getValueType read the same "type" property, and setValueKind and
        // setValueType both write it.
        return getModelPropertyAsInt("type");
    }

    public int getValueType() {
        return getKind();
    }

    /**
     * The tag's mode, from the "mode" property (not the value kind): 1 hides it.
     */
    public int getMode() {
        // "mode" is a property of its own; changing the kind never changes the mode.
        return getModelPropertyAsInt("mode");
    }

    public void setValueKind(int kind) {
        setModelPropertyAsInt("type", kind);
    }

    public void setValueType(int kind) {
        setValueKind(kind);
    }

    /**
     * The chosen entry of an enumeration value.
     */
    public String getKindText() {
        // Kept in "kindText", apart from the "value" property.
        return getModelPropertyAsString("kindText");
    }

    public void setKindText(String text) {
        setModelPropertyAsString("kindText", text);
    }

    public TaggedValueDefinition2 getDefinition() {
        ModelElement definition = getModelPropertyAsMetaModelElement("tagDefinition");
        // Gives null when the stored definition is no TaggedValueDefinition2, even though
        // setDefinition takes any TaggedValueDefinition.
        return definition instanceof TaggedValueDefinition2 ? (TaggedValueDefinition2) definition : null;
    }

    public void setDefinition(TaggedValueDefinition definition) {
        setModelPropertyAsMetaModelElement("tagDefinition", definition);
    }

    /**
     * The value as stored: text, or the element of a reference.
     */
    public Object getRawValue() {
        ModelProperty value = getModelPropertyByName("value");
        // Null when the element has no "value" property at all.
        return value == null ? null : value.getValueAsObject();
    }

    public Object getValue() {
        return getRawValue();
    }

    /**
     * The value as text: the text, or the referred element's name.
     */
    public String getValueAsText() {
        ModelProperty value = getModelPropertyByName("value");
        return value == null ? null : value.getValueAsString();
    }

    public void setValueText(String text) {
        // Text and reference share the "value" property, so writing one replaces the other.
        setModelPropertyAsString("value", text);
    }

    public void setValue(String text) {
        setValueText(text);
    }

    /**
     * Makes the value refer to an element, or to none.
     */
    public void setReference(ModelElement element) {
        setModelPropertyAsMetaModelElement("value", element);
    }

    /**
     * A tagged value refers to its definition through "tagDefinition" and is named after it.
     */
    public String getPropertyName() {
        // The owner is the tagged value itself, so the reference this names is its definition.
        return "tagDefinition";
    }

    public ModelElement getOwner() {
        return this;
    }
}
