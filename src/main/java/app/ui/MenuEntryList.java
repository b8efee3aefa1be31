package app.ui;

import java.util.ArrayList;

/**
 * Ordered list of the menu entries an installer puts into one menu folder.
 */
public class MenuEntryList {
    /**
     * Keeps insertion order and allows duplicates.
     */
    private ArrayList entries = new ArrayList();

    public void add(MenuEntry entry) {
        entries.add(entry);
    }

    public int size() {
        return entries.size();
    }

    public MenuEntry[] toArray() {
        // A new array on each call; the list itself is never handed out.
        return (MenuEntry[]) entries.toArray(new MenuEntry[entries.size()]);
    }

    public void clear() {
        entries.clear();
    }
}
