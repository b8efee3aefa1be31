package app.ui;

import java.lang.reflect.Method;

/**
 * An undoable change of one property of an object, recorded before it changes: undo sets the
 * value it had then (through its getter and setter, "get"/"set" and the property's name), redo
 * the value it had when undone.
 */
public class PropertyChange implements CommandItem {
    private final Object target;

    private final String property;

    private final Class type;

    private Object oldValue;

    private Object newValue;

    public PropertyChange(Object target, String property, Class type) {
        this.target = target;
        this.property = property;
        this.type = type;
        this.oldValue = get();
    }

    private String accessor(String prefix) {
        return prefix + Character.toUpperCase(property.charAt(0)) + property.substring(1);
    }

    private Object get() {
        try {
            return target.getClass().getMethod(accessor("get")).invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + property, e);
        }
    }

    private void set(Object value) {
        try {
            Method setter = target.getClass().getMethod(accessor("set"), type);
            setter.invoke(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot set " + property, e);
        }
    }

    public String getName() {
        return "Change " + property;
    }

    public void undo() {
        newValue = get();
        set(oldValue);
    }

    public void redo() {
        set(newValue);
    }
}
