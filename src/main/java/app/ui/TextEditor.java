package app.ui;

import java.awt.Component;

import javax.swing.JTextField;

/**
 * Edits the row's value as text; Enter hands the text on.
 */
public class TextEditor extends PropertyEditor2 {

    public TextEditor(PropertyPanel parent, ProjectContext model, PropertyDefinition property, PropertySource element,
            int row, boolean editable, PropertyEditListener listener) {
        super(parent, model, property, element, row, editable, listener);
    }

    public Component getComponent() {
        // A new field is made on each call. Enter hands its current text to the listener, together
        // with this property and row.
        final JTextField field = new JTextField(getText());
        field.setEditable(editable);
        field.addActionListener(e -> listener.propertyEdited(property, row, field.getText()));
        return field;
    }
}
