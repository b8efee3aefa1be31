package app.ui;

/**
 * The style of a spreadsheet cell: its font (none for the sheet's default) and its style values.
 */
public class CellStyle extends StyleData {
    private CellFont font;

    public CellStyle() {
    }

    public CellStyle(CellFont font) {
        this.font = font;
    }

    public CellFont getFont() {
        return font;
    }
}
