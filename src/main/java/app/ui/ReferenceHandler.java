package app.ui;

import java.awt.Component;

import javax.swing.JLabel;

/**
 * Shows a value that refers to an element or a shape by its icon and name.
 */
public class ReferenceHandler extends ValueHandler {
    /**
     * One shared instance for all callers.
     */
    private static final ReferenceHandler instance = new ReferenceHandler();

    public static ReferenceHandler getInstance() {
        return instance;
    }

    public boolean canHandle(ProjectContext model, String property, PropertySource element, Object value) {
        // Only these four kinds of value are handled. A null value is not.
        return value instanceof ModelElementReference || value instanceof ModelElement
                || value instanceof Document2 || value instanceof ResolvedTarget;
    }

    protected Component create(ProjectContext model, String property, PropertySource element, Object value) {
        // Both text and icon come from PropertyValueFormatter. The label is aligned to the leading
        // edge.
        return new JLabel(PropertyValueFormatter.getDisplayName(model, property, element, value),
                PropertyValueFormatter.getIcon(model, property, element, value), JLabel.LEADING);
    }
}
