package app.ui;

/**
 * What an entry of the edit history acts on: undo and redo act on it.
 */
public interface CommandTarget extends CommandItem {
}
