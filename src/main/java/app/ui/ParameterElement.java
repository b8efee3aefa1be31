package app.ui;

/**
 * A parameter of an operation. Its values are the model properties of the same names.
 */
public class ParameterElement extends ModelElement implements TypedItem {

    /**
     * Holds no state of its own; every getter reads a model property by name.
     */
    public ParameterElement() {
    }

    public String getTypeModifier() {
        return getModelPropertyAsString("typeModifier");
    }

    public ModelProperty getDirection() {
        return getModelPropertyByName("direction");
    }

    public String getDefaultValue() {
        return getModelPropertyAsString("defaultValue");
    }

    public String getMultiplicity() {
        return getModelPropertyAsString("multiplicity");
    }

    public String getDocumentation() {
        return getModelPropertyAsString("documentation");
    }

    public String getTypeName() {
        // Read from the property named type.
        return getModelPropertyAsString("type");
    }
}
