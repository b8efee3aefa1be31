package app.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An empty 16x16 icon that keeps menu item texts in line with the items that have icons.
 */
public class BlankIcon implements Icon {
    /**
     * One shared instance is enough, because the icon holds no state.
     */
    public static final BlankIcon INSTANCE = new BlankIcon();

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // blank by design: it only takes up its place
    }

    /**
     * The width and height must match the icons of the other items to keep texts aligned.
     */
    public int getIconWidth() {
        return 16;
    }

    public int getIconHeight() {
        return 16;
    }
}
