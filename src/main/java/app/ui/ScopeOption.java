package app.ui;

/**
 * A heading in the grid's scope list, ahead of the scopes of its group; it cannot be chosen.
 */
public class ScopeOption {
    private final int group;

    public ScopeOption(int group) {
        this.group = group;
    }

    public int getGroup() {
        return group;
    }

    public String toString() {
        // Shown as a line of dashes; the group number is not shown.
        return "----";
    }
}
