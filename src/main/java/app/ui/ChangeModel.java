package app.ui;

import java.util.Hashtable;

/**
 * A change the ER sync was told not to make: two elements (a class member and its table
 * counterpart) by id, with the names they had then, and the kind of change.
 */
public class ChangeModel implements ChangeTypes {

    /**
     * Hashtable takes no null keys or values, so a null id throws. A repeated id replaces the
     * earlier entry.
     */
    private final Hashtable entries = new Hashtable();
    private int changeType;

    /**
     * The elements by id, each with its ChangeModelEntry.
     */
    public Hashtable getEntries() {
        return entries;
    }

    public void addEntry(String id, String parentId, String name) {
        entries.put(id, new ChangeModelEntry(parentId, name));
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    /**
     * True when this is the given kind of change between the two elements.
     */
    public boolean matches(String id1, String id2, int changeType) {
        // Both ids must be entries. Their order does not matter for this test.
        return this.changeType == changeType && entries.containsKey(id1) && entries.containsKey(id2);
    }

    /**
     * False while both elements still have the names they had when the change was declined; once
     * either is renamed the change may be made.
     */
    public boolean checkChange(String id1, String id2, String name1, String name2, int changeType) {
        if (!matches(id1, id2, changeType)) {
            return true;
        }
        // Names compare exactly, case included. Renaming either element is enough to allow the
        // change.
        return !(((ChangeModelEntry) entries.get(id1)).getName().equals(name1)
                && ((ChangeModelEntry) entries.get(id2)).getName().equals(name2));
    }
}
