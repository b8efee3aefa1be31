package app.ui;

import java.awt.Component;

import javax.swing.JLabel;

/**
 * Shows the row's value as text that cannot be edited.
 */
public class ReadOnlyEditor extends PropertyEditor2 {

    public ReadOnlyEditor(PropertyPanel parent, ProjectContext model, PropertyDefinition property, PropertySource element,
            int row, boolean editable, PropertyEditListener listener) {
        super(parent, model, property, element, row, editable, listener);
    }

    /**
     * Each call builds a new label from the text at that moment. It does not follow later changes.
     */
    public Component getComponent() {
        return new JLabel(getText());
    }
}
