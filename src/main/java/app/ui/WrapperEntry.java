package app.ui;

/**
 * A history target that holds a value standing for what was edited (such as a resource shape's
 * value); undo and redo put the value back in its holder.
 */
public class WrapperEntry implements CommandTarget {

    private final Object wrapped;

    private final CommandItem change;

    public WrapperEntry(Object wrapped, CommandItem change) {
        this.wrapped = wrapped;
        this.change = change;
    }

    public Object getWrapped() {
        return wrapped;
    }

    public String getName() {
        return change.getName();
    }

    public void undo() {
        change.undo();
    }

    public void redo() {
        change.redo();
    }
}
