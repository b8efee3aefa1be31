package app.ui;

/**
 * How a menu list expands an entry: whether the entry's child groups have their own entries
 * expanded in place too.
 */
public class ExpandOptions {
    private final boolean expandGroups;

    public ExpandOptions(boolean expandGroups) {
        this.expandGroups = expandGroups;
    }

    /**
     * False: child groups stay collapsed inside the expanded entry.
     */
    public boolean expandGroups() {
        return expandGroups;
    }
}
