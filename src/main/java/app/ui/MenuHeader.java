package app.ui;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * A bold heading over a group of menu items, such as "Teamwork" or "Referenced Project".
 */
public class MenuHeader extends JLabel {

    public MenuHeader(String text) {
        // Default indent of 4 pixels matches the right padding.
        this(text, 4);
    }

    public MenuHeader(String text, int indent) {
        super(text);
        setFont(getFont().deriveFont(Font.BOLD));
        // 2 pixels above and below, indent on the left, 4 on the right.
        setBorder(BorderFactory.createEmptyBorder(2, indent, 2, 4));
    }

    /**
     * A heading indented by the given pixels.
     */
    public static MenuHeader create(String text, int indent) {
        return new MenuHeader(text, indent);
    }
}
