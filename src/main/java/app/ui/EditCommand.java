package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A named command of the edit history: the property changes, created elements, deleted
 * elements and shapes taken off recorded while it was open. A property is recorded before it
 * changes; undo puts back what was recorded and keeps what it replaced for redo.
 */
public class EditCommand implements CommandItem {
    private static final int PROPERTY = 0;

    private static final int CREATED = 1;

    private static final int DELETED = 2;

    private static final int REMOVED = 3;

    private final String name;

    /** Entries of {kind, target, before, after}. */
    private final List entries = new ArrayList();

    public EditCommand(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    private boolean holds(Object target) {
        for (int i = 0; i < entries.size(); i++) {
            if (((Object[]) entries.get(i))[1] == target) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records a property's value before it changes; a property already recorded keeps its first
     * value.
     */
    public void record(ModelProperty property) {
        if (property != null && !holds(property)) {
            entries.add(new Object[] {Integer.valueOf(PROPERTY), property,
                    new Object[] {property.getValueAsObject(), Boolean.valueOf(property.isSet())}, null});
        }
    }

    /**
     * Records that an element was made: undo removes it, redo puts it back.
     */
    public void recordCreated(ModelElement element) {
        if (element != null && !holds(element)) {
            entries.add(new Object[] {Integer.valueOf(CREATED), element,
                    new Object[] {null, Integer.valueOf(-1), Boolean.FALSE}, null});
        }
    }

    /**
     * Deletes an element, recording where it stood so undo puts it back.
     */
    public void recordDeleted(ModelElement element) {
        entries.add(new Object[] {Integer.valueOf(DELETED), element, element.placement(), null});
        element.delete();
    }

    /**
     * Takes a shape off its diagram, recording where it lay and what it showed so undo puts it back.
     */
    public void recordRemoved(Document2 shape) {
        entries.add(new Object[] {Integer.valueOf(REMOVED), shape, new Object[] {shape.getDiagram(), shape.getModelElement()}, null});
        shape.getDiagram().removeShape(shape);
    }

    public void undo() {
        for (int i = entries.size() - 1; i >= 0; i--) {
            Object[] entry = (Object[]) entries.get(i);
            entry[3] = current(entry);
            apply(entry, (Object[]) entry[2]);
        }
    }

    public void redo() {
        for (int i = 0; i < entries.size(); i++) {
            Object[] entry = (Object[]) entries.get(i);
            if (entry[3] != null) {
                apply(entry, (Object[]) entry[3]);
            }
        }
    }

    private Object[] current(Object[] entry) {
        if (((Integer) entry[0]).intValue() == PROPERTY) {
            ModelProperty property = (ModelProperty) entry[1];
            return new Object[] {property.getValueAsObject(), Boolean.valueOf(property.isSet())};
        }
        if (((Integer) entry[0]).intValue() == REMOVED) {
            return new Object[] {((Document2) entry[1]).getDiagram(), ((Document2) entry[1]).getModelElement()};
        }
        return ((ModelElement) entry[1]).placement();
    }

    private void apply(Object[] entry, Object[] state) {
        if (((Integer) entry[0]).intValue() == PROPERTY) {
            ModelProperty property = (ModelProperty) entry[1];
            Object old = property.getValueAsObject();
            property.restoreValue(state[0], ((Boolean) state[1]).booleanValue());
            if (property.getModelPropertyOwner() != null) {
                property.getModelPropertyOwner().propertyChanged(property.getName(), old, state[0]);
            }
        } else if (((Integer) entry[0]).intValue() == REMOVED) {
            Document2 shape = (Document2) entry[1];
            if (state[0] == null) {
                shape.getDiagram().removeShape(shape);
            } else {
                ((ContentNode) state[0]).addDocument(shape);
                shape.setModelElement((ModelElement) state[1]);
            }
        } else {
            ((ModelElement) entry[1]).restorePlacement(state);
        }
    }

    public String toString() {
        return name;
    }
}
