package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Steps undone and redone together as one: undo takes them back last first.
 */
public class CommandBatch implements CommandHistory {
    /**
     * Steps in the order they were added. Undo runs them last first and redo first to last, so
     * each step is taken back after the steps that came later.
     */
    private final List items;

    public CommandBatch(int capacity) {
        items = new ArrayList(capacity);
    }

    /**
     * Adds a step; a null one (nothing was recorded) is left out.
     */
    public void add(CommandItem item) {
        if (item != null) {
            items.add(item);
        }
    }

    public Iterator entries(int from) {
        // from is clamped to the size, so an index past the end gives an empty iterator instead of
        // throwing.
        return items.subList(Math.min(from, items.size()), items.size()).iterator();
    }

    public void remove(CommandItem item) {
        items.remove(item);
    }

    public int size() {
        return items.size();
    }

    public String getName() {
        // A batch is named after its first step; an empty batch has an empty name.
        return items.isEmpty() ? "" : ((CommandItem) items.get(0)).getName();
    }

    public void undo() {
        for (int i = items.size() - 1; i >= 0; i--) {
            ((CommandItem) items.get(i)).undo();
        }
    }

    public void redo() {
        for (int i = 0; i < items.size(); i++) {
            ((CommandItem) items.get(i)).redo();
        }
    }
}
