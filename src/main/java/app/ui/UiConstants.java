package app.ui;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Spacing shared by the pages: the border of a button panel and the insets of its buttons.
 */
public class UiConstants {
    public static final Border PANEL_BORDER = BorderFactory.createEmptyBorder(6, 6, 6, 6);

    /**
     * Zero on all sides.
     */
    public static final Insets BUTTON_INSETS = new Insets(0, 0, 0, 0);
}
