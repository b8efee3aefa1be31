package app.ui;

import java.awt.Component;

/**
 * Shows a value that the value handlers show (a colour, a choice, a reference, a yes/no value) by
 * the formatter's component for it.
 */
public class EnumHandlerEditorPlaceholder extends PropertyEditor2 {

    public EnumHandlerEditorPlaceholder(PropertyPanel parent, ProjectContext model, PropertyDefinition property,
            PropertySource element, int row, boolean editable, PropertyEditListener listener) {
        super(parent, model, property, element, row, editable, listener);
    }

    public Component getComponent() {
        return PropertyValueFormatter.getInstance().createComponent(model, property.getName(), element, getValue());
    }
}
