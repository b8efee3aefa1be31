package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * A workbook read back for the import (through Apache POI): its sheets as {@link ModelRow}s.
 */
public class ModelTable {
    private final Workbook workbook;
    private final ModelRow[] rows;

    private ModelTable(Workbook workbook) {
        this.workbook = workbook;
        // One ModelRow per sheet, in the same order as the workbook's sheets.
        rows = new ModelRow[workbook.getNumberOfSheets()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ModelRow(workbook.getSheetAt(i));
        }
    }

    public static ModelTable open(File file) throws IOException {
        // The stream is closed in every case, even when the workbook cannot be read. The workbook
        // is kept and used after that.
        InputStream in = new FileInputStream(file);
        try {
            return new ModelTable(WorkbookFactory.create(in));
        } finally {
            in.close();
        }
    }

    /**
     * A writer over the read workbook that saves it to another file (its changes are marked).
     */
    public static ExcelWriter createWriter(File target, ModelTable table) {
        // The table must have been read from an .xlsx file, or this cast fails.
        return new ExcelWriter((org.apache.poi.xssf.usermodel.XSSFWorkbook) table.workbook, target);
    }

    /** The sheets, in workbook order. */
    public ModelRow[] getRows() {
        return rows;
    }

    public void close() {
        try {
            workbook.close();
        } catch (IOException e) {
            // A failed close is logged and not thrown, so callers can close without handling it.
            Logger.logException(e);
        }
    }
}
