package app.ui;

import java.awt.Color;

/**
 * Colour and text helpers for rendering model text to HTML: escaping, CSS colours, a readable
 * text colour for a background, and the names of the text styles.
 */
public class ColorUtil {

    /** The style of ordinary text. */
    public static final String DEFAULT_STYLE = "default";
    /** The style of text in alternate rows. */
    public static final String ALT_STYLE = "alternate";
    /** The style of highlighted text. */
    public static final String HIGHLIGHT_STYLE = "highlight";
    /** Text rendered as plain text, not as HTML. */
    public static final int TEXT_FORMAT = 0;

    private ColorUtil() {
    }

    /**
     * Escapes the characters that HTML gives a meaning to; null gives "".
     */
    public static String escape(String text) {
        if (text == null)
            return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Black or white, whichever reads better on the given background.
     */
    public static Color getContrastColor(Color background) {
        double luminance = (0.299 * background.getRed() + 0.587 * background.getGreen() + 0.114 * background.getBlue()) / 255;
        return luminance > 0.5 ? Color.BLACK : Color.WHITE;
    }

    /**
     * The colour as CSS "#rrggbb".
     */
    public static String toCssColor(Color c) {
        return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
    }
}
