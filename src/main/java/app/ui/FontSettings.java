package app.ui;

import java.awt.Font;

/**
 * The font a text is drawn in.
 */
public class FontSettings {
    private Font font;

    public FontSettings() {
    }

    public FontSettings(FontSettings settings) {
        // Shares the same Font object rather than making a new one.
        this.font = settings.font;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }
}
