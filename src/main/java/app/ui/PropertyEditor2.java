package app.ui;

import java.awt.Component;

/**
 * The editor of one row of the properties panel: the row's definition (name and value), what it
 * belongs to, and whether and to whom it hands an edited value.
 */
public abstract class PropertyEditor2 {
    protected final PropertyPanel parent;
    protected final ProjectContext model;
    protected final PropertyDefinition property;
    protected final PropertySource element;
    protected final int row;
    protected final boolean editable;
    protected final PropertyEditListener listener;

    protected PropertyEditor2(PropertyPanel parent, ProjectContext model, PropertyDefinition property, PropertySource element,
            int row, boolean editable, PropertyEditListener listener) {
        this.parent = parent;
        this.model = model;
        this.property = property;
        this.element = element;
        this.row = row;
        this.editable = editable;
        this.listener = listener;
    }

    /**
     * The row's value, its default when unset.
     */
    protected Object getValue() {
        // Only null counts as unset; an empty value is kept. A null default leaves the result
        // null.
        return property.getValue() == null ? property.getDefaultValue() : property.getValue();
    }

    /**
     * The value as the formatter shows it.
     */
    protected String getText() {
        // Formatted on each call, so a changed value or default shows on the next call.
        return PropertyValueFormatter.getInstance().formatValue(model, property.getName(), element, getValue());
    }

    public abstract Component getComponent();
}
