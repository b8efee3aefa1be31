package app.ui;

/**
 * A rule of a decision table: one column of values, with the width the editor gives it.
 */
public class ColumnElement extends ModelElement {
    /**
     * The width the editor gives this rule's column; zero until set.
     */
    private int width;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
