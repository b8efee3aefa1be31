package app.ui;

import java.awt.Component;

import javax.swing.JCheckBox;

/**
 * Shows a value that the value handlers show (a colour, a choice, a reference, a yes/no value) by
 * the formatter's component for it; an editable yes/no value's check box sets it.
 */
public class EnumHandlerEditorPlaceholder extends PropertyEditor2 {

    public EnumHandlerEditorPlaceholder(PropertyPanel parent, ProjectContext model, PropertyDefinition property,
            PropertySource element, int row, boolean editable, PropertyEditListener listener) {
        super(parent, model, property, element, row, editable, listener);
    }

    /**
     * The formatter's component; on an editable row a yes/no value's check box hands its new value on.
     */
    public Component getComponent() {
        // A new component on each call, so listeners never pile up on one check box.
        Component component = PropertyValueFormatter.getInstance().createComponent(model, property.getName(), element, getValue());
        // Only an editable check box is made live; other components stay as the formatter made
        // them.
        if (editable && component instanceof JCheckBox) {
            // Enabled here, whatever the formatter set.
            component.setEnabled(true);
            ((JCheckBox) component).addActionListener(e -> listener.propertyEdited(property, row,
                    Boolean.valueOf(((JCheckBox) component).isSelected())));
        }
        return component;
    }
}
