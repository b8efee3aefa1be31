package app.ui;

import java.awt.Color;
import java.awt.Font;

/**
 * The font and colour of titled border titles.
 */
public class TitleBorderData {

    private final Font font;
    private final Color titleColor;

    /**
     * Both values are fixed here; nothing changes them later.
     */
    public TitleBorderData(Font font, Color titleColor) {
        this.font = font;
        this.titleColor = titleColor;
    }

    public Font getFont() {
        return font;
    }

    public Color getTitleColor() {
        return titleColor;
    }
}
