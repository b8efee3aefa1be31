package app.ui;

/**
 * An entry of the edit history for one target: undo and redo act on the target.
 */
public class CommandEntry implements CommandItem {

    private final CommandTarget target;

    public CommandEntry(CommandTarget target) {
        this.target = target;
    }

    public CommandTarget getTarget() {
        return target;
    }

    public String getName() {
        // Name, undo and redo all come from the target; the entry keeps no state of its own.
        return target.getName();
    }

    public void undo() {
        target.undo();
    }

    public void redo() {
        target.redo();
    }
}
