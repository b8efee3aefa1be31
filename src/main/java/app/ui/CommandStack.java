package app.ui;

/**
 * Records model edits into commands: beginCommand opens one, record and delete fill it, and
 * endCommand hands it to the ChangeTracker's history, where it can be undone and redone. Commands
 * may nest; the outermost one holds the edits of all.
 */
public class CommandStack {
    private static CommandStack instance;

    /**
     * The command being filled, null when none is open; nested begins share it.
     */
    private EditCommand open;

    /**
     * Begins still waiting for their end; the command closes when this comes back to zero.
     */
    private int depth;

    public CommandStack() {
    }

    public static synchronized CommandStack getInstance() {
        if (instance == null) {
            instance = new CommandStack();
        }
        return instance;
    }

    /**
     * Opens a command of the given name, or joins the one already open.
     */
    public EditCommand beginCommand(int kind, String name) {
        // An inner begin keeps the outer command and its name; the name passed here is then
        // dropped.
        if (open == null) {
            open = new EditCommand(name);
        }
        depth++;
        return open;
    }

    /**
     * Closes a command; the outermost close hands it to the history when it recorded anything.
     */
    public void endCommand(EditCommand command) {
        // An end for a command other than the open one is ignored and leaves the depth unchanged.
        if (open == null || command != open) {
            return;
        }
        depth--;
        if (depth == 0) {
            open = null;
            // A command that recorded nothing is not put into the history, so no empty step is
            // added.
            if (!command.isEmpty()) {
                ChangeTracker.getInstance().record(command);
            }
        }
    }

    public boolean isOpen() {
        return open != null;
    }

    /**
     * Records a property before it changes.
     */
    public void record(ModelProperty property) {
        // Wrapped in its own begin and end, so a lone edit becomes one command, and an edit made
        // while a command is open joins that command.
        EditCommand command = beginCommand(0, describe(property));
        command.record(property);
        endCommand(command);
    }

    public void recordProperty(ModelProperty property) {
        record(property);
    }

    /**
     * Records an element just made.
     */
    public void record(ModelElement element) {
        EditCommand command = beginCommand(0, "Create " + describe(element));
        command.recordCreated(element);
        endCommand(command);
    }

    /**
     * Deletes an element as an undoable edit.
     */
    public void delete(ModelElement element) {
        EditCommand command = beginCommand(0, "Delete " + describe(element));
        command.recordDeleted(element);
        endCommand(command);
    }

    /**
     * How an edited object is named in a command: an element by its type and name, a shape by its
     * caption.
     */
    public String describe(Object object) {
        if (object instanceof ModelElement) {
            ModelElement element = (ModelElement) object;
            // Example: model type T with name N gives "T N"; with no name, just "T".
            return element.getName() == null ? element.getModelType() : element.getModelType() + " " + element.getName();
        }
        if (object instanceof ModelProperty) {
            // The cast selects the ModelProperty overload; without it this method would call
            // itself.
            return describe((ModelProperty) object);
        }
        return String.valueOf(object);
    }

    public String describe(ModelProperty property) {
        ModelElement owner = property == null ? null : property.getModelPropertyOwner();
        String name = property == null ? "" : property.getName();
        // A null property gives "Change "; an owner adds " of" and the owner's description.
        return owner == null ? "Change " + name : "Change " + name + " of " + describe(owner);
    }

    public String describe(ModelElement element, String propertyName) {
        return "Change " + propertyName + " of " + describe(element);
    }
}
