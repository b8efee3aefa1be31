package app.ui;

import java.awt.Color;

/**
 * How a border is drawn: its colour and line width in pixels.
 */
public class BorderStyle {
    private final Color color;
    private final int lineWidth;

    /**
     * Neither value is checked, so a null colour or a zero width is stored as given.
     */
    public BorderStyle(Color color, int lineWidth) {
        this.color = color;
        this.lineWidth = lineWidth;
    }

    public Color getColor() {
        return color;
    }

    public int getLineWidth() {
        return lineWidth;
    }
}
