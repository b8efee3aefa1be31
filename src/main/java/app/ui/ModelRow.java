package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * A sheet of a read workbook (see {@link ModelTable}): its cells as text, by row and column. The
 * header of a cell is the text of its column in the nearest header row above it (a row with "ID"
 * right of its block's type cell, see {@link TableHelper2}).
 */
public class ModelRow {
    private final String name;
    private final String[][] cells;

    ModelRow(Sheet sheet) {
        name = sheet.getSheetName();
        DataFormatter format = new DataFormatter();
        // getLastRowNum is zero-based, hence the +1. Rows absent from the sheet still get an
        // index, holding an empty array.
        cells = new String[sheet.getLastRowNum() + 1][];
        for (int r = 0; r < cells.length; r++) {
            Row row = sheet.getRow(r);
            // getLastCellNum is one past the last cell and negative for a row with no cells. That
            // case and a missing row both give no cells.
            int count = row == null || row.getLastCellNum() < 0 ? 0 : row.getLastCellNum();
            cells[r] = new String[count];
            for (int c = 0; c < count; c++) {
                Cell cell = row.getCell(c);
                // DataFormatter gives the text as the sheet shows it, so numbers and dates keep
                // their display format.
                String text = cell == null ? null : format.formatCellValue(cell);
                // Empty text is stored as null, so a blank cell and a missing cell read alike.
                cells[r][c] = text == null || text.length() == 0 ? null : text;
            }
        }
    }

    public String getName() {
        return name;
    }

    public int getRowCount() {
        return cells.length;
    }

    /** The width of the widest row. */
    public int getColumnCount() {
        int count = 0;
        for (int r = 0; r < cells.length; r++) {
            count = Math.max(count, cells[r].length);
        }
        return count;
    }

    /** The number of rows the import styles read, an element a row. */
    public int getCellCount() {
        // Counts rows, not cells: one element is read per row.
        return cells.length;
    }

    public int size() {
        return cells.length;
    }

    /** The text at a row and column, null for a blank cell. */
    public String getText(int row, int column) {
        // A row or column past the end reads as blank. Indices must not be negative.
        return row < cells.length && column < cells[row].length ? cells[row][column] : null;
    }

    public ModelCell getCell(int row, int column) {
        return new ModelCell(row, column, getText(row, column), headerOf(row, column));
    }

    /** The cells of a row, blank ones included. */
    public ModelCell[] getRowCells(int row) {
        // A row past the end has no cells.
        ModelCell[] result = new ModelCell[row < cells.length ? cells[row].length : 0];
        for (int c = 0; c < result.length; c++) {
            result[c] = getCell(row, c);
        }
        return result;
    }

    /** The cells of a row that hold a value, left to right. */
    public ModelCell[] getCellsAt(int row) {
        List result = new ArrayList();
        // Blank cells are skipped, so the array index is not the column number.
        for (int c = 0; row < cells.length && c < cells[row].length; c++) {
            if (getText(row, c) != null) {
                result.add(getCell(row, c));
            }
        }
        return (ModelCell[]) result.toArray(new ModelCell[result.size()]);
    }

    /**
     * Searches upward from the row above. The first row with "ID" at or left of the column, and a
     * non-blank cell just left of that "ID", is the header row. Its text at the column is
     * returned, null when blank. With a header row "Class", "ID", "Name", a cell in column 2 below
     * it gets "Name".
     */
    private String headerOf(int row, int column) {
        for (int r = row - 1; r >= 0; r--) {
            // Starts at column 1 because "ID" needs a type cell to its left. A cell in column 0
            // therefore never has a header.
            for (int c = 1; c <= column; c++) {
                if ("ID".equals(getText(r, c)) && getText(r, c - 1) != null) {
                    return getText(r, column);
                }
            }
        }
        return null;
    }
}
