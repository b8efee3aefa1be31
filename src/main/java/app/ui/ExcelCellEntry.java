package app.ui;

/**
 * A value to write at a column and row of a sheet, with its style.
 */
public class ExcelCellEntry {
    /**
     * Columns and rows count from 0.
     */
    private final int column;
    private final int row;
    private final Object value;
    /**
     * Null leaves the cell in the sheet's default style.
     */
    private CellStyle style;

    public ExcelCellEntry(int column, int row, Object value) {
        this.column = column;
        this.row = row;
        this.value = value;
    }

    /**
     * The column comes before the row, as in the other constructor.
     */
    public ExcelCellEntry(int column, int row, Object value, CellStyle style) {
        this(column, row, value);
        this.style = style;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public Object getValue() {
        return value;
    }

    public CellStyle getStyle() {
        return style;
    }

    public void setStyle(CellStyle style) {
        this.style = style;
    }
}
