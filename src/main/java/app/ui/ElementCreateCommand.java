package app.ui;

/**
 * The making (created) or, recorded before it happens, the deletion of an element: undo takes it
 * back, redo does it again.
 */
public class ElementCreateCommand implements CommandItem {
    private final ModelElement element;
    private final Object[] before;
    private Object[] after;

    public ElementCreateCommand(ModelElement element, boolean created) {
        this.element = element;
        // A created element had no placement before: null, index -1, false. A deletion records the
        // element's current placement.
        this.before = created ? new Object[] {null, Integer.valueOf(-1), Boolean.FALSE} : element.placement();
    }

    public String getName() {
        return "Create";
    }

    public void undo() {
        // The current placement is saved here so redo can put it back.
        after = element.placement();
        element.restorePlacement(before);
    }

    public void redo() {
        element.restorePlacement(after);
    }
}
