package app.ui;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Borders of the program's panels.
 */
public final class UiBorders {
    /**
     * Six pixels of space on each side.
     */
    public static final Border PANEL = BorderFactory.createEmptyBorder(6, 6, 6, 6);

    /**
     * The same border object as PANEL.
     */
    public static final Border PANEL_BORDER = PANEL;

    public static final Border CONTENT_BORDER = BorderFactory.createEmptyBorder(4, 4, 4, 4);

    private UiBorders() {
    }
}
