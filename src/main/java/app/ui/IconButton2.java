package app.ui;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * A toolbar toggle button showing only its icon.
 */
public class IconButton2 extends JToggleButton {
    public IconButton2(Icon icon) {
        super(icon);
        // Not focusable, so a click leaves keyboard focus where it was.
        setFocusable(false);
    }
}
