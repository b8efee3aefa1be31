package app.ui;

import java.awt.Color;

/**
 * Makes the theme of the program's own look and feel: light grey controls, black text and a blue
 * selection.
 */
public class ThemeFactory {

    private ThemeFactory() {
    }

    public static Theme create() {
        // Every call makes a new Theme; no instance is shared.
        return new Theme("Studio", new SystemColors(new Color(238, 238, 238), Color.BLACK,
                new Color(51, 153, 255), Color.WHITE));
    }
}
