package app.ui;

/**
 * A stereotype: a name, the model type it applies to (its base class) and the container of the
 * tagged value definitions it brings.
 */
public class Stereotype extends ModelElement implements AuxiliaryModelElement {
    public Stereotype() {
    }

    public String getBaseClass() {
        // Stored under "baseType", though the accessors say base class.
        return getModelPropertyAsString("baseType");
    }

    public void setBaseClass(String baseType) {
        setModelPropertyAsString("baseType", baseType);
    }

    public TaggedValueDefinitionContainer getTaggedValueDefinitions() {
        ModelElement definitions = getModelPropertyAsCompositeMetaModelElement("taggedValueDefinitions");
        // null when the property is unset or holds something other than a definitions container.
        return definitions instanceof TaggedValueDefinitionContainer ? (TaggedValueDefinitionContainer) definitions : null;
    }

    public void setTaggedValueDefinitions(TaggedValueContainer2 definitions) {
        // The argument must also be a MetaModelElement, or the cast throws.
        setModelPropertyAsCompositeMetaModelElement("taggedValueDefinitions", (MetaModelElement) definitions);
    }
}
