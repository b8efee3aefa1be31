package app.ui;

/**
 * The property definitions of one model type (the group's name), with the processor class that
 * shows them (a "ModelPopupMenuProcessor" group is shown in the element menu).
 */
public class PropertyDefinitionGroup extends PropertyDefinition {
    /**
     * Only these providers are consulted; a type none of them covers gets null.
     */
    private static final PropertyDefinitionProvider[] providers = {new SequenceFlowPropertyDefinitions()};

    public PropertyDefinitionGroup(String modelType, String menuItemClass, String processorClass) {
        super(modelType, menuItemClass);
        setProcessorClass(processorClass);
    }

    /**
     * The group of the model type's definitions, null when no provider gives one.
     */
    public static PropertyDefinitionGroup forType(String modelType) {
        for (int i = 0; i < providers.length; i++) {
            // Each provider is asked again on every lookup. A provider returning null makes
            // getName throw.
            PropertyDefinitionGroup group = providers[i].getPropertyDefinitions();
            // Exact, case-sensitive match; the first matching provider wins.
            if (group.getName().equals(modelType)) {
                return group;
            }
        }
        return null;
    }
}
