package app.ui;

/**
 * The model types that have no shape of their own and so no view in a diagram.
 */
public final class ExcludedTypes {
    public static final String[] TYPES = {
        "Model", "Stereotype", "TaggedValue", "TaggedValueDefinition", "TaggedValueDefinitionContainer",
        "AssociationEnd", "Parameter", "Attribute", "Operation"
    };

    private ExcludedTypes() {
    }
}
