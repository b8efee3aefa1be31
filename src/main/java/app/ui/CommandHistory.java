package app.ui;

import java.util.Iterator;

/**
 * A step of the edit history made of entries, which can be gone through and dropped.
 */
public interface CommandHistory extends CommandItem {

    /**
     * The entries from the given index on.
     */
    Iterator entries(int from);

    /**
     * Drops the entry from this step, so undo and redo no longer reach it.
     */
    void remove(CommandItem entry);
}
