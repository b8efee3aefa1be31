package app.ui;

import java.awt.Component;

/**
 * A link of the chain that shows property values of particular kinds: the first link that can
 * handle a value makes its component; a null component leaves the value to the formatter.
 */
public class ValueHandler {
    private ValueHandler next;

    public ValueHandler getNext() {
        return next;
    }

    /**
     * Puts the handler at the end of the chain and returns it, so appends can follow one another.
     */
    public ValueHandler append(ValueHandler handler) {
        ValueHandler last = this;
        while (last.next != null) {
            last = last.next;
        }
        last.next = handler;
        return handler;
    }

    /**
     * Whether this link shows the value; the chain's head shows none itself.
     */
    public boolean canHandle(ProjectContext model, String property, PropertySource element, Object value) {
        return false;
    }

    /**
     * This link's component for a value it handles.
     */
    protected Component create(ProjectContext model, String property, PropertySource element, Object value) {
        return new javax.swing.JLabel(PropertyValueFormatter.getInstance().formatValue(model, property, element, value));
    }

    /**
     * The component of the first link from here that handles the value, null when none does.
     */
    public Component createComponent(ProjectContext model, String property, PropertySource element, Object value) {
        for (ValueHandler h = this; h != null; h = h.next) {
            if (h.canHandle(model, property, element, value)) {
                return h.create(model, property, element, value);
            }
        }
        return null;
    }
}
