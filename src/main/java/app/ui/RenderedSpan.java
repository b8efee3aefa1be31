package app.ui;

import javax.swing.ImageIcon;

/**
 * A styled range as it is shown: its text and icon, the style it is drawn in, whether it is a
 * link whose target was found (flagged) and whether it is drawn emphasised.
 */
public class RenderedSpan {
    /** The text shown, never null ("" for a picture or a style mark). */
    public String text;
    /** The icon shown before the text, or null. */
    public ImageIcon icon;
    public String styleName;
    public boolean flagged;
    public boolean emphasis;

    public RenderedSpan(String text, ImageIcon icon, String styleName, boolean flagged, boolean emphasis) {
        // Null text becomes "", so readers need not check for null. The icon is kept as given,
        // null included.
        this.text = text == null ? "" : text;
        this.icon = icon;
        this.styleName = styleName;
        this.flagged = flagged;
        this.emphasis = emphasis;
    }
}
