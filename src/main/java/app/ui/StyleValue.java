package app.ui;

import java.awt.Color;

/**
 * The value of a style key: a colour; a value made without one is the highlight colour.
 */
public class StyleValue {
    public static final Color HIGHLIGHT = new Color(255, 255, 153);

    private final Color color;

    /**
     * The no-argument form uses HIGHLIGHT; a null colour can still be passed to the other
     * constructor.
     */
    public StyleValue() {
        this(HIGHLIGHT);
    }

    public StyleValue(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
