package app.ui;

/**
 * A change of an element's name or properties, recorded before it happens.
 */
public class ElementUpdateCommand implements CommandItem {
    private final ModelElement element;
    private final Object[] before;
    private Object[] after;

    public ElementUpdateCommand(ModelElement element) {
        this.element = element;
        // The state is taken here, so the command must be made before the change is applied.
        this.before = element.state();
    }

    public String getName() {
        return "Update";
    }

    public void undo() {
        // The after state is taken when undoing, so redo needs an undo first.
        after = element.state();
        element.restoreState(before);
    }

    public void redo() {
        element.restoreState(after);
    }
}
