package app.ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * A small round-cornered count, white on red, such as the number of unread messages.
 */
public class CountBadge extends JLabel {
    public CountBadge() {
        setOpaque(true);
        setBackground(new Color(208, 48, 48));
        setForeground(Color.WHITE);
        setFont(getFont().deriveFont(Font.BOLD));
        // The side padding gives the text room inside the red background.
        setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 5));
        // Hidden until a caller shows it; setting a count text does not show it.
        setVisible(false);
    }

    public String getCountText() {
        return getText();
    }

    public void setCountText(String text) {
        setText(text);
    }
}
