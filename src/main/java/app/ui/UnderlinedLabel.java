package app.ui;

import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;

/** A label drawn with an underline. */
final class UnderlinedLabel extends JLabel
{
    /**
     * Creates an underlined label.
     *
     * @param text the displayed text.
     */
    UnderlinedLabel(String text)
    {
        super(text);
    }

    protected void paintComponent(Graphics g)
    {
        // The underline is drawn from x 0 to the width of the text, one pixel below the ascent of
        // the current font.
        super.paintComponent(g);
        FontMetrics fm = g.getFontMetrics();
        int w = fm.stringWidth(getText());
        int y = fm.getAscent() + 1;

        g.drawLine(0, y, w, y);
    }

}
