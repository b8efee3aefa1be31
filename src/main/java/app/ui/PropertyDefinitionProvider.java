package app.ui;

/**
 * Supplies the property definitions of a model type.
 */
public interface PropertyDefinitionProvider {
    /**
     * forType compares the returned group's name with the model type.
     */
    PropertyDefinitionGroup getPropertyDefinitions();
}
