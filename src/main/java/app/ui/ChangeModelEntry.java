package app.ui;

/**
 * One element of a change model: the id of its parent (null for a top-level element) and the name
 * it had when the change was declined.
 */
public class ChangeModelEntry {

    private final String parentId;
    /**
     * Compared with equals, so a rename that only changes case counts as a rename.
     */
    private final String name;

    public ChangeModelEntry(String parentId, String name) {
        this.parentId = parentId;
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }
}
