package app.ui;

/**
 * How a pane's fields behave: a read-only pane's choices may not be changed by the user.
 */
public class PaneStyler {
    /**
     * Fixed at construction; a read-only pane is built with its own value.
     */
    private final boolean selectable;

    public PaneStyler(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isSelectable() {
        return selectable;
    }
}
