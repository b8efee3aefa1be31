package app.ui;

/**
 * A chart diagram drawn as a matrix: the user's column widths, row heights and row colours (RGB),
 * the header height and the width of the label column; an external chart is a RACI chart.
 */
public class ChartDiagramElement extends ContentNode {
    private boolean external;

    /**
     * Null until set. Each setter keeps the array it is given, so later writes to that array show
     * here.
     */
    private int[] columnWidths;

    private int[] rowHeights;

    /**
     * Packed RGB, one per row.
     */
    private int[] rowColors;

    private int headerHeight;

    private int labelColumnWidth;

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    public int[] getColumnWidths() {
        return columnWidths;
    }

    public void setColumnWidths(int[] columnWidths) {
        this.columnWidths = columnWidths;
    }

    public int[] getRowHeights() {
        return rowHeights;
    }

    public void setRowHeights(int[] rowHeights) {
        this.rowHeights = rowHeights;
    }

    public int[] getRowColors() {
        return rowColors;
    }

    public void setRowColors(int[] rowColors) {
        this.rowColors = rowColors;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public int getLabelColumnWidth() {
        return labelColumnWidth;
    }

    public void setLabelColumnWidth(int labelColumnWidth) {
        this.labelColumnWidth = labelColumnWidth;
    }
}
