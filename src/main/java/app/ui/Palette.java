package app.ui;

import java.awt.Color;

/**
 * A set of colours with one in use.
 */
public interface Palette {
    /**
     * The colour of the set that is in use now.
     */
    Color current();
}
