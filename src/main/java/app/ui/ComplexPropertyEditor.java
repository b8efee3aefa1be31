package app.ui;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows a complex property's parts, a line each: "name: value".
 */
public class ComplexPropertyEditor extends PropertyEditor2 {

    public ComplexPropertyEditor(PropertyPanel parent, ProjectContext model, PropertyDefinition property,
            PropertySource element, int row, boolean editable, PropertyEditListener listener) {
        super(parent, model, property, element, row, editable, listener);
    }

    public Component getComponent() {
        PropertyDefinition[] parts = property.getChildren();
        // One column with a row per part; no parts gives an empty panel.
        JPanel panel = new JPanel(new GridLayout(0, 1));
        for (int i = 0; i < parts.length; i++) {
            // Labels only: a new panel each call shows the parts as they are now, and nothing here
            // edits them.
            panel.add(new JLabel(parts[i].getName() + ": "
                    + PropertyValueFormatter.getInstance().formatValue(model, parts[i].getName(), element, parts[i].getValue())));
        }
        return panel;
    }
}
