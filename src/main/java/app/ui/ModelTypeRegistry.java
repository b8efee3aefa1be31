package app.ui;

/**
 * Finds what a model type takes as children, from the element type table.
 */
public class ModelTypeRegistry {

    private ModelTypeRegistry() {
    }

    public static ModelTypeDescriptor getDescriptor(String modelType) {
        return ElementDescriptorRegistry.getInstance().getDescriptor(modelType);
    }
}
