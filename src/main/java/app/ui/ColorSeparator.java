package app.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * A one-pixel horizontal line in a colour (light grey by default).
 */
public class ColorSeparator extends JComponent {
    private final Color color;

    public ColorSeparator() {
        // The default light grey is (200, 200, 200).
        this(new Color(200, 200, 200));
    }

    public ColorSeparator(Color color) {
        this.color = color;
        // A preferred height of one pixel keeps layouts from stretching the line. The minimum size
        // is set to match.
        setPreferredSize(new Dimension(1, 1));
        setMinimumSize(getPreferredSize());
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(color);
        // The line spans the full current width along the top row.
        g.drawLine(0, 0, getWidth(), 0);
    }
}
