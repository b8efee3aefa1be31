package app.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes an Excel workbook (.xlsx, through Apache POI): its sheets are made with
 * {@link #createSheet(String)}, and {@link #write(File)} saves it.
 */
public class ExcelWriter {
    private final XSSFWorkbook workbook;
    /**
     * One workbook style for each distinct key, reused because a workbook can hold only a limited
     * number of cell styles.
     */
    private final Map styles = new HashMap();
    /** The file {@link #finish()} saves to, for a writer over a read workbook. */
    private File target;

    public ExcelWriter() {
        this(new XSSFWorkbook());
    }

    ExcelWriter(XSSFWorkbook workbook) {
        this.workbook = workbook;
    }

    ExcelWriter(XSSFWorkbook workbook, File target) {
        this(workbook);
        this.target = target;
    }

    /** The workbook's sheet at an index. */
    public ExcelSheet getSheet(int index) {
        return new ExcelSheet(this, workbook.getSheetAt(index));
    }

    /** Saves the workbook to the file the writer was made for. */
    public void finish() throws IOException {
        write(target);
    }

    /**
     * A new sheet; a name that a sheet may not have is made safe, and a taken one numbered.
     */
    public ExcelSheet createSheet(String name) {
        // A null or blank name becomes "Sheet". createSafeSheetName replaces characters Excel
        // forbids in sheet names and cuts the name to 31 characters.
        String safe = WorkbookUtil.createSafeSheetName(name == null || name.trim().length() == 0 ? "Sheet" : name);
        String unique = safe;
        // Numbering starts at 2, giving "Data", "Data (2)", "Data (3)".
        for (int i = 2; workbook.getSheet(unique) != null; i++) {
            String suffix = " (" + i + ")";
            // The name is cut so that name plus suffix stays within 31 characters. A 31-character
            // name with " (2)" keeps its first 27.
            unique = (safe.length() + suffix.length() > 31 ? safe.substring(0, 31 - suffix.length()) : safe) + suffix;
        }
        Sheet sheet = workbook.createSheet(unique);
        return new ExcelSheet(this, sheet);
    }

    public XSSFWorkbook getWorkbook() {
        return workbook;
    }

    /**
     * The workbook's cell style of a style, made once a font and fill.
     */
    CellStyle toCellStyle(app.ui.CellStyle style) {
        CellFont font = style.getFont();
        StyleValue fill = style.get(StyleKeys.FILL);
        StyleValue foreground = style.get(StyleKeys.FOREGROUND);
        // Only font name, size and style, fill and foreground colors make up the key. Styles equal
        // in these share one workbook style.
        String key = (font == null ? "" : font.getName() + "/" + font.getSize() + "/" + font.getStyle()) + "|"
                + (fill == null ? "" : String.valueOf(fill.getColor().getRGB())) + "|"
                + (foreground == null ? "" : String.valueOf(foreground.getColor().getRGB()));
        XSSFCellStyle cellStyle = (XSSFCellStyle) styles.get(key);
        if (cellStyle == null) {
            cellStyle = workbook.createCellStyle();
            // A font is made only when a font or a text color is set; otherwise the cell keeps the
            // workbook's default font.
            if (font != null || foreground != null) {
                Font cellFont = workbook.createFont();
                if (font != null) {
                    cellFont.setFontName(font.getName());
                    cellFont.setFontHeightInPoints((short) font.getSize());
                    // Of the font's style, only bold is carried over.
                    cellFont.setBold(font.isBold());
                }
                if (foreground != null) {
                    ((org.apache.poi.xssf.usermodel.XSSFFont) cellFont).setColor(new XSSFColor(foreground.getColor(), null));
                }
                cellStyle.setFont(cellFont);
            }
            if (fill != null) {
                // A fill color shows only with a fill pattern, so the solid pattern is set
                // together with it.
                cellStyle.setFillForegroundColor(new XSSFColor(fill.getColor(), null));
                cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            }
            styles.put(key, cellStyle);
        }
        return cellStyle;
    }

    public void write(File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            workbook.write(out);
        } finally {
            out.close();
        }
    }

    public void close() throws IOException {
        workbook.close();
    }
}
