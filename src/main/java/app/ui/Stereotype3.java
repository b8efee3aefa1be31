package app.ui;

/**
 * A stereotype as the importer applies it: the model type it applies to (its base type) and the
 * container of the tagged value definitions it brings. The session makes every "Stereotype"
 * element as one.
 */
public class Stereotype3 extends Stereotype {

    public Stereotype3() {
    }

    public String getBaseType() {
        return getBaseClass();
    }

    public void setBaseType(String baseType) {
        setBaseClass(baseType);
    }

    public TaggedValueContainer2 getTaggedValueContainer() {
        // null when the stereotype has no definitions container.
        return getTaggedValueDefinitions();
    }
}
