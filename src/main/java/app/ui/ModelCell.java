package app.ui;

/**
 * A cell of a read workbook sheet: its row and column, its text, and the header of its column
 * (the text of the nearest header row above it, see {@link ModelRow}); a cell of a sheet being
 * written also has its style.
 */
public class ModelCell {
    /**
     * Row and column as given by the sheet reader or writer.
     */
    private final int row;
    private final int column;
    private final String value;
    private final String header;
    /**
     * The only field that changes; null until setStyle is called.
     */
    private StyleData style;

    public ModelCell(int row, int column, String value, String header) {
        this.row = row;
        this.column = column;
        this.value = value;
        this.header = header;
    }

    public int getRowIndex() {
        return row;
    }

    public int getColumnIndex() {
        return column;
    }

    /** The style a written cell has, null for a cell of a read sheet. */
    public StyleData getStyle() {
        return style;
    }

    public void setStyle(StyleData style) {
        this.style = style;
    }

    public String getValue() {
        return value;
    }

    /**
     * Null when no header row lies above the cell.
     */
    public String getHeader() {
        return header;
    }
}
