package app.ui;

/**
 * The font of a spreadsheet cell: name, point size and style.
 */
public class CellFont {
    public static final String DEFAULT_FONT_NAME = "Arial";
    /**
     * Style values are stored as given; only 0 and 1 have names here.
     */
    public static final int PLAIN_STYLE = 0;
    /** Bold, as titles and headers are written. */
    public static final int TITLE_STYLE = 1;

    private final String name;
    private final int size;
    private final int style;

    public CellFont(String name, int size, int style) {
        this.name = name;
        this.size = size;
        this.style = style;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public int getStyle() {
        return style;
    }

    public boolean isBold() {
        // Only the exact title style counts as bold; any other non-zero style does not.
        return style == TITLE_STYLE;
    }
}
