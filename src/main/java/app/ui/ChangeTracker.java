package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The edit history: steps recorded while it is active and not paused can be undone and redone.
 * It also keeps what a class-to-table sync did (the table recorded for each class under its name
 * then, and renames that failed), so that a later sync renames a table only while the user has
 * not renamed it.
 */
public class ChangeTracker {
    /**
     * One shared instance, made on first use. getInstance is synchronized so two first callers get
     * the same one; current and getCurrent return it too.
     */
    private static ChangeTracker instance;

    /**
     * Oldest first; undo takes from the end.
     */
    private final List done = new ArrayList();

    /**
     * The most recently undone step is last, so redo goes back in the reverse order of undo.
     */
    private final List undone = new ArrayList();

    /**
     * On from the start; finish turns it off for good.
     */
    private boolean active = true;

    private boolean paused;

    private boolean suspended;

    private boolean replaying;

    private boolean undoing;

    /** Table id -> table name when last recorded. */
    private final Map tableNames = new HashMap();

    /** Table id -> name a rename to failed. */
    private final Map failedRenames = new HashMap();

    public ChangeTracker() {
    }

    public static synchronized ChangeTracker getInstance() {
        if (instance == null) {
            instance = new ChangeTracker();
        }
        return instance;
    }

    public static ChangeTracker current() {
        return getInstance();
    }

    public static ChangeTracker getCurrent() {
        return getInstance();
    }

    // ---------------------------------------------------------------- state

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /**
     * True while steps are being taken in: active, not paused, not suspended and not replaying.
     */
    public boolean isRecording() {
        // Replaying blocks recording so that steps changing properties during undo or redo add no
        // new steps and do not clear the redo list.
        return active && !paused && !suspended && !replaying;
    }

    /**
     * True while an undo or redo runs.
     */
    public boolean isReplaying() {
        return replaying;
    }

    public boolean isUndoing() {
        return undoing;
    }

    // ---------------------------------------------------------------- history

    /**
     * Adds a step to the history while recording; a new step clears what could be redone.
     */
    public void record(CommandItem item) {
        if (item != null && isRecording()) {
            done.add(item);
            // A new step after an undo makes the undone steps unreachable, so they are dropped.
            undone.clear();
        }
    }

    public void addCommand(CommandItem item) {
        record(item);
    }

    /**
     * Records a property before it changes.
     */
    public void record(ModelProperty property) {
        track(property);
    }

    /**
     * Records a property before it changes and returns the step, or null when not recording.
     */
    public CommandItem track(ModelProperty property) {
        if (property == null || !isRecording()) {
            return null;
        }
        // The description is taken before the change, while the property still has its old value.
        EditCommand command = new EditCommand(CommandStack.getInstance().describe(property));
        command.record(property);
        record(command);
        return command;
    }

    /**
     * Takes a step made before a change (such as a PropertyChange) while recording: the step is
     * given back for the caller to add to a batch that it records; null when not recording.
     */
    public CommandItem track(CommandItem step) {
        return isRecording() ? step : null;
    }

    /**
     * An entry for a target, given back for the caller to add to a batch that it records; null
     * when not recording.
     */
    public CommandEntry entryFor(CommandTarget target) {
        return isRecording() ? new CommandEntry(target) : null;
    }

    /**
     * Ends a history kept for an edit in progress (such as a preview): its steps are taken back
     * and it records no more.
     */
    public void finish() {
        // Undoes every step (they move to the redo list) before recording stops.
        undo(depth());
        setActive(false);
    }

    /**
     * The step undo would take back, or null.
     */
    public CommandItem lastItem() {
        return done.isEmpty() ? null : (CommandItem) done.get(done.size() - 1);
    }

    /**
     * How many steps can be undone.
     */
    public int depth() {
        return done.size();
    }

    public int redoDepth() {
        return undone.size();
    }

    /**
     * Takes back the last count steps, last first.
     */
    public void undo(int count) {
        // The flags are reset in finally, so an exception from a step still ends replaying. The
        // step that threw is already off done and is not added to undone.
        replaying = true;
        undoing = true;
        try {
            // A count past the depth stops when nothing is left; zero or a negative count does
            // nothing.
            for (int i = 0; i < count && !done.isEmpty(); i++) {
                CommandItem item = (CommandItem) done.remove(done.size() - 1);
                item.undo();
                undone.add(item);
            }
        } finally {
            undoing = false;
            replaying = false;
        }
    }

    /**
     * Does again the last count steps taken back.
     */
    public void redo(int count) {
        // Redo sets replaying but not undoing.
        replaying = true;
        try {
            for (int i = 0; i < count && !undone.isEmpty(); i++) {
                CommandItem item = (CommandItem) undone.remove(undone.size() - 1);
                item.redo();
                done.add(item);
            }
        } finally {
            replaying = false;
        }
    }

    // ---------------------------------------------------------------- class-to-table sync

    /**
     * Records the table a class maps to, under the table's present name.
     */
    public void recordTable(ModelElement classElement, ModelElement table, int mode) {
        // Recording the table clears a failed rename for it, so a rename to that name is tried
        // again.
        tableNames.put(table.getId(), table.getName());
        failedRenames.remove(table.getId());
    }

    public void recordRenameFailure(ModelElement table, String kind, String newName) {
        failedRenames.put(table.getId(), newName);
    }

    /**
     * True when the table may take the derived name: it still has the name it was last recorded
     * under (or was never recorded), and a rename to this name has not failed before.
     */
    public boolean confirmTableName(ModelElement classElement, ModelElement table, String newName, int mode) {
        // A name that failed before is refused even while the table keeps its recorded name.
        // Example: recorded "ORDERS", still "ORDERS", failed "ORDER_T": false for "ORDER_T", true
        // for any other name.
        if (newName != null && newName.equals(failedRenames.get(table.getId()))) {
            return false;
        }
        if (!tableNames.containsKey(table.getId())) {
            return true;
        }
        Object recorded = tableNames.get(table.getId());
        // A null recorded name matches only a table whose name is still null.
        return recorded == null ? table.getName() == null : recorded.equals(table.getName());
    }
}
