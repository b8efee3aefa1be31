package app.ui;

/**
 * The keys of cell style values.
 */
public class StyleKeys {
    /** The background of a cell; its value is a colour (the highlight colour when not given). */
    public static final String FILL = "fill";
    /** The colour of a cell's text. */
    public static final String FOREGROUND = "foreground";

    public static boolean isKey(String key) {
        // Exact, case-sensitive match, and null gives false. A new key must be added here, or
        // StyleData.set rejects it.
        return FILL.equals(key) || FOREGROUND.equals(key);
    }
}
