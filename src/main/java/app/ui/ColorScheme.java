package app.ui;

import java.awt.Color;

/**
 * Colours of what is drawn over texts and diagrams.
 */
public final class ColorScheme {
    private static final Color HIGHLIGHT = new Color(255, 236, 140);

    private ColorScheme() {
    }

    /** The background of a highlighted text selection. */
    public static Color getHighlightColor() {
        // Color is immutable, so one shared instance is returned to every caller.
        return HIGHLIGHT;
    }
}
