package app.ui;

/**
 * A cell of a read workbook sheet: its row and column, its text, and the header of its column
 * (the text of the nearest header row above it, see {@link ModelRow}).
 */
public class ModelCell {
    private final int row;
    private final int column;
    private final String value;
    private final String header;

    public ModelCell(int row, int column, String value, String header) {
        this.row = row;
        this.column = column;
        this.value = value;
        this.header = header;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public String getValue() {
        return value;
    }

    public String getHeader() {
        return header;
    }
}
