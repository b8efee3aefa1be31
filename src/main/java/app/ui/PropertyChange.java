package app.ui;

import java.lang.reflect.Method;

/**
 * An undoable step for one property of a model object, made before the property changes: it keeps
 * the value then, and undo puts it back (keeping the value it replaced for redo). The property is
 * read and written through the object's getter and setter of that name ("groupingMask":
 * getGroupingMask and setGroupingMask of the given type), or, for a diagram without them, as the
 * diagram's property of that name.
 */
public class PropertyChange implements CommandItem {
    private final Object model;

    private final String name;

    private final Class type;

    private final Object before;

    private Object after;

    public PropertyChange(Object model, String name, Class type) {
        this.model = model;
        this.name = name;
        this.type = type;
        // The value is read here, so the step must be made before the property changes.
        this.before = read();
    }

    public String getName() {
        return name;
    }

    public void undo() {
        // The value current at undo is kept, so redo restores exactly what undo replaced.
        after = read();
        write(before);
    }

    public void redo() {
        // Expects undo to have run first: after is set only there.
        write(after);
    }

    private Method accessor(String prefix, Class[] parameters) {
        try {
            // "groupingMask" becomes getGroupingMask or setGroupingMask. An empty name throws
            // StringIndexOutOfBoundsException.
            return model.getClass().getMethod(prefix + Character.toUpperCase(name.charAt(0)) + name.substring(1), parameters);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private Object read() {
        Method getter = accessor("get", new Class[0]);
        // The diagram's stored property is used only when no getter exists.
        if (getter == null && model instanceof ContentNode) {
            return ((ContentNode) model).getProperty(name);
        }
        try {
            return getter.invoke(model, new Object[0]);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    private void write(Object value) {
        // The setter is looked up by the exact parameter type: a primitive setter needs int.class,
        // not Integer.class.
        Method setter = accessor("set", new Class[] {type});
        if (setter == null && model instanceof ContentNode) {
            ((ContentNode) model).setProperty(name, (String) value);
            return;
        }
        try {
            setter.invoke(model, new Object[] {value});
        } catch (Exception e) {
            throw new IllegalStateException("cannot write " + name, e);
        }
    }
}
