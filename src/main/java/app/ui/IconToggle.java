package app.ui;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * A flat toggle button with an icon and, beside it, a text.
 */
public class IconToggle extends JToggleButton {
    public IconToggle(Icon icon) {
        super(icon);
        setFocusable(false);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setHorizontalAlignment(LEFT);
        setSelectedIcon(null);
        addItemListener(e -> setContentAreaFilled(isSelected()));
    }

    /**
     * Selected, the toggle shows its content area pressed.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setContentAreaFilled(selected);
    }
}
