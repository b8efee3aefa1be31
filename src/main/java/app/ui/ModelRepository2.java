package app.ui;

import java.awt.Color;

/**
 * The text style of a diagram's labels: where their text breaks and the colour a selection is
 * highlighted in.
 */
public class ModelRepository2 {
    /**
     * Text may break after a space, hyphen or slash. One breaker is kept for the style's life and
     * shared by every caller.
     */
    private final WordBreaker breakSource = new WordBreaker(new String[] {" ", "-", "/"});

    public WordBreaker breakSource() {
        return breakSource;
    }

    public Color highlightColor() {
        return new Color(184, 207, 229);
    }
}
