package app.ui;

/**
 * The counts of an Excel import's compare: the rows it would add, the values it would change and
 * the elements it would delete.
 */
public class ChangeCounter {
    private int created;
    private int modified;
    private int deleted;

    public void incrementCreate() {
        created++;
    }

    public void incrementModify() {
        modified++;
    }

    public void incrementDelete() {
        deleted++;
    }

    public int getCreateCount() {
        return created;
    }

    public int getModifyCount() {
        return modified;
    }

    public int getDeleteCount() {
        return deleted;
    }

    /** Whether nothing was counted. */
    public boolean isUnused() {
        // True for a new counter. The counts only grow, so once false it stays false.
        return created == 0 && modified == 0 && deleted == 0;
    }
}
