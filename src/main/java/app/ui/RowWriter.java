package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers records and writes them to a sheet on {@link #flush(ExcelSheet)}, a record down a sheet
 * column (the transposed layout the "Tagged Values" sheet is read back in). A flag a value tells
 * whether the user may edit it: cells that may not be edited are shaded.
 */
public class RowWriter {
    /**
     * One grey fill shared by every read-only cell.
     */
    static final CellStyle READ_ONLY = new CellStyle();
    static {
        try {
            READ_ONLY.set(StyleKeys.FILL, new StyleValue(new java.awt.Color(230, 230, 230)));
        } catch (StyleException e) {
            // A failure here fails class initialization, so the class cannot be used at all.
            throw new IllegalStateException(e);
        }
    }

    private final List cells = new ArrayList();

    public RowWriter() {
    }

    /**
     * Adds a record's values down a column, from a row on.
     * @param editable one flag a value, or null when all may be edited.
     */
    public void writeRow(ExcelSheet sheet, int row, int column, Object[] values, boolean[] editable) {
        for (int i = 0; i < values.length; i++) {
            // Value i lands in row + i, so a start row of 2 with three values fills rows 2, 3 and
            // 4.
            ExcelCellEntry cell = new ExcelCellEntry(column, row + i, values[i]);
            // Flags past the end of the array count as editable.
            if (editable != null && i < editable.length && !editable[i]) {
                cell.setStyle(READ_ONLY);
            }
            cells.add(cell);
        }
    }

    /** Writes the gathered cells to the sheet. */
    public void flush(ExcelSheet sheet) {
        // Cells reach the sheet only here, in the order they were written.
        for (int i = 0; i < cells.size(); i++) {
            sheet.addCell((ExcelCellEntry) cells.get(i));
        }
        // Cleared so that a second flush does not add the same cells again.
        cells.clear();
    }
}
