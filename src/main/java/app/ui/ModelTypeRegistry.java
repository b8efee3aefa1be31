package app.ui;

/**
 * Finds what a model type takes as children, from the element type table.
 */
public class ModelTypeRegistry {

    private static final ModelTypeRegistry INSTANCE = new ModelTypeRegistry();

    private ModelTypeRegistry() {
    }

    public static ModelTypeRegistry getInstance() {
        return INSTANCE;
    }

    /** The model type's name as shown to the user: its words apart, "UseCase" as "Use Case". */
    public String getDisplayName(String modelType) {
        // Only a lower-case letter followed by an upper-case one is split, so "HTTPServer" stays
        // as it is. Null gives "".
        return modelType == null ? "" : modelType.replaceAll("([a-z])([A-Z])", "$1 $2");
    }

    public static ModelTypeDescriptor getDescriptor(String modelType) {
        return ElementDescriptorRegistry.getInstance().getDescriptor(modelType);
    }
}
