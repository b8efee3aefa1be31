package app.ui;

/**
 * A tagged value definition with the default value a new tagged value of it takes (property
 * "defaultValue"). The session makes every "TaggedValueDefinition" element as one.
 */
public class TaggedValueDefinition2 extends TaggedValueDefinition {

    public TaggedValueDefinition2() {
    }

    /**
     * The kind of value (see TaggedValueDefinition.getValueKind).
     */
    public int getValueType() {
        return getValueKind();
    }

    public String getDefaultValue() {
        return getModelPropertyAsString("defaultValue");
    }
}
