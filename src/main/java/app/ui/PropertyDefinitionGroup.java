package app.ui;

/**
 * The property definitions of one model type (the group's name), with the processor class that
 * shows them (a "ModelPopupMenuProcessor" group is shown in the element menu).
 */
public class PropertyDefinitionGroup extends PropertyDefinition {

    public PropertyDefinitionGroup(String modelType, String menuItemClass, String processorClass) {
        super(modelType, menuItemClass);
        setProcessorClass(processorClass);
    }
}
