package app.ui;

/**
 * The definition of a tagged value a stereotype brings: its name, the stereotype and the kind of
 * value (0 text, 1 element, 4 multi-line text).
 */
public class TaggedValueDefinition extends ModelElement implements InternalModelElement {
    public TaggedValueDefinition() {
    }

    public Stereotype getStereotype() {
        ModelElement stereotype = getModelPropertyAsMetaModelElement("tagDefStereotype");
        // Gives null when the property holds anything other than a Stereotype.
        return stereotype instanceof Stereotype ? (Stereotype) stereotype : null;
    }

    public void setStereotype(Stereotype stereotype) {
        setModelPropertyAsMetaModelElement("tagDefStereotype", stereotype);
    }

    public int getValueKind() {
        // The kind lives in "type", the same property name TaggedValue uses for its kind.
        return getModelPropertyAsInt("type");
    }

    public void setValueKind(int kind) {
        setModelPropertyAsInt("type", kind);
    }
}
