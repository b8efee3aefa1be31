package app.ui;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * The borders the property panels share.
 */
public class PanelBorders {
    /** The space around a tab's content. */
    public static final Border panelBorder = BorderFactory.createEmptyBorder(6, 6, 6, 6);
}
