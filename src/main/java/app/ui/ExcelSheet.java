package app.ui;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * A sheet of an {@link ExcelWriter}'s workbook: cells are added at their column and row.
 */
public class ExcelSheet {
    private final ExcelWriter writer;
    private final Sheet sheet;

    ExcelSheet(ExcelWriter writer, Sheet sheet) {
        this.writer = writer;
        this.sheet = sheet;
    }

    public String getName() {
        return sheet.getSheetName();
    }

    public Sheet getSheet() {
        return sheet;
    }

    /** The cells of a row as written so far, blank ones included. */
    public ModelCell[] getRowCells(int row) {
        Row cells = sheet.getRow(row);
        // getLastCellNum is one past the last cell's index and -1 for a row with no cells. A
        // missing row or an empty row both give an empty array.
        ModelCell[] result = new ModelCell[cells == null || cells.getLastCellNum() < 0 ? 0 : cells.getLastCellNum()];
        for (int c = 0; c < result.length; c++) {
            result[c] = getCell(row, c);
        }
        return result;
    }

    /** A cell's text at a row and column. */
    public ModelCell getCell(int row, int column) {
        Row cells = sheet.getRow(row);
        Cell cell = cells == null ? null : cells.getCell(column);
        // DataFormatter gives the text as Excel shows it, so a number comes back formatted rather
        // than as a raw double.
        String text = cell == null ? null : new DataFormatter().formatCellValue(cell);
        return new ModelCell(row, column, text, null);
    }

    /**
     * Writes the cell's value (numbers and flags as such, anything else as text) and style.
     */
    public void addCell(ExcelCellEntry entry) {
        Row row = sheet.getRow(entry.getRow());
        if (row == null) {
            row = sheet.createRow(entry.getRow());
        }
        // createCell replaces any cell already at this column.
        Cell cell = row.createCell(entry.getColumn());
        Object value = entry.getValue();
        // Every Number is stored as a double, the only numeric type an Excel cell holds.
        if (value instanceof Number) {
            cell.setCellValue(((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            cell.setCellValue(((Boolean) value).booleanValue());
        } else if (value != null) {
            cell.setCellValue(value.toString());
        }
        // A null value leaves the cell blank, but it is still styled.
        if (entry.getStyle() != null) {
            cell.setCellStyle(writer.toCellStyle(entry.getStyle()));
        }
    }
}
