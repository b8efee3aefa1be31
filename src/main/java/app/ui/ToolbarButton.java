package app.ui;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A flat icon button of an editor's toolbar; it does not take the focus from the editor.
 */
class ToolbarButton extends JButton {
    ToolbarButton(Icon icon) {
        super(icon);
        setFocusable(false);
        // No border and no fill, so the button shows only its icon.
        setBorderPainted(false);
        setContentAreaFilled(false);
        setRolloverEnabled(true);
    }
}
