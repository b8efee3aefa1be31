package app.ui;

/**
 * An undoable step of the edit history.
 */
public interface CommandItem {
    String getName();

    /**
     * Undo reverses the step; redo applies it again.
     */
    void undo();

    void redo();
}
