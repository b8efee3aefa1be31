package app.ui;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * The text of a view, one or more lines, painted centred.
 */
public class LabelFigure {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String[] getLines() {
        // The limit -1 keeps trailing empty strings, so a text ending in a newline gets a blank
        // last line. Empty text gives one empty line.
        return text.split("\n", -1);
    }

    /**
     * Paints the lines centred in the given width, the first with its top at y; returns the y
     * below the last.
     */
    public int paint(Graphics2D g, int y, int width) {
        FontMetrics metrics = g.getFontMetrics();
        String[] lines = getLines();
        for (int i = 0; i < lines.length; i++) {
            // A line wider than the width starts at x 2 instead of a negative x.
            g.drawString(lines[i], Math.max(2, (width - metrics.stringWidth(lines[i])) / 2), y + metrics.getAscent());
            y += metrics.getHeight();
        }
        return y;
    }
}
