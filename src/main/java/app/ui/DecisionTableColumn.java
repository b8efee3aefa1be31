package app.ui;

/**
 * A rule's column of a published decision table, as wide as the editor shows it.
 */
public class DecisionTableColumn {
    private final int width;

    public DecisionTableColumn(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
