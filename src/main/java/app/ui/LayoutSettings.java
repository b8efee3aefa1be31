package app.ui;

/**
 * The column widths of the flow-of-events editor's views, kept while the program runs.
 */
public class LayoutSettings {
    /**
     * The top and bottom views both start with columns 30 and 300 wide. Each instance keeps its
     * own widths, with no saving.
     */
    private int topFirstColumnWidth = 30;

    private int topSecondColumnWidth = 300;

    private int bottomFirstColumnWidth = 30;

    private int bottomSecondColumnWidth = 300;

    public int getTopFirstColumnWidth() {
        return topFirstColumnWidth;
    }

    public void setTopFirstColumnWidth(int width) {
        topFirstColumnWidth = width;
    }

    public int getTopSecondColumnWidth() {
        return topSecondColumnWidth;
    }

    public void setTopSecondColumnWidth(int width) {
        topSecondColumnWidth = width;
    }

    public int getBottomFirstColumnWidth() {
        return bottomFirstColumnWidth;
    }

    public void setBottomFirstColumnWidth(int width) {
        bottomFirstColumnWidth = width;
    }

    public int getBottomSecondColumnWidth() {
        return bottomSecondColumnWidth;
    }

    public void setBottomSecondColumnWidth(int width) {
        bottomSecondColumnWidth = width;
    }
}
