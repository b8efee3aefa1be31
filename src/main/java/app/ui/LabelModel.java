package app.ui;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

/**
 * The text of a label and the cell that shows it. Painted, the text is wrapped at its spaces into
 * the cell's width, and each line is aligned and drawn.
 */
public class LabelModel {

    private String text = "";

    private DiagramCell ownerCell;

    private int horizontalAlignment = SwingConstants.LEFT;

    public LabelModel() {
    }

    public LabelModel(String text, int horizontalAlignment) {
        this.text = text == null ? "" : text;
        this.horizontalAlignment = horizontalAlignment;
    }

    public String getText() {
        return text;
    }

    /**
     * Unlike the constructor, this stores null as given; paint treats null as empty.
     */
    public void setText(String text) {
        this.text = text;
        if (ownerCell != null) {
            // Passes the new text on to the owning cell so that the cell shows it too.
            ownerCell.setText(text);
        }
    }

    public DiagramCell getOwnerCell() {
        return ownerCell;
    }

    void setOwnerCell(DiagramCell ownerCell) {
        this.ownerCell = ownerCell;
    }

    public DiagramCell getCell() {
        return ownerCell;
    }

    /**
     * Whether the label's characters are counted in its cell (a label shown in a cell is).
     */
    protected boolean isCounted() {
        // A label not placed in a cell has no owner, and its characters are not counted.
        return ownerCell != null;
    }

    /**
     * Draws the text wrapped into the cell's width, a line under the other from the top, each line
     * without the spaces it was broken at and aligned in the width; then the overlay.
     */
    protected void paint(Graphics2D graphics, PaintContext paintContext) {
        FontMetrics metrics = graphics.getFontMetrics();
        DiagramCell cell = getCell();
        String[] lines = wrapText(text == null ? "" : text, metrics, graphics, cell == null ? null : cell.getPanel(), true);
        for (int i = 0; i < lines.length; i++) {
            // wrapText keeps each word's surrounding spaces, so trimming drops the spaces at the
            // break before the line is measured and aligned.
            String line = lines[i].trim();
            int width = metrics.stringWidth(line);
            int x = 0;
            if (cell != null && horizontalAlignment == SwingConstants.CENTER) {
                // For example, a 100-wide cell and a 60-wide line give x 20. A line wider than the
                // cell clamps to 0 and is not shifted left.
                x = Math.max(0, (cell.getWidth() - width) / 2);
            } else if (cell != null && horizontalAlignment == SwingConstants.RIGHT) {
                x = Math.max(0, cell.getWidth() - width);
            }
            // The baseline of line i is the ascent plus i line heights, so the first line's top
            // sits at 0.
            drawText(graphics, line, x, metrics.getAscent() + i * metrics.getHeight(), line);
        }
        paintOverlay(graphics, paintContext);
    }

    /**
     * The text as lines that fit the cell's width, broken after spaces (a word wider than the
     * width stays whole); together they are the text. Without wordWrap or a sized cell, one line.
     */
    protected String[] wrapText(String text, FontMetrics fontMetrics, Graphics graphics, DiagramPanel container,
            boolean wordWrap) {
        // Without an owner the width is 0, and the text stays on one line.
        int width = ownerCell == null ? 0 : ownerCell.getWidth();
        // When the trimmed text already fits, the text comes back unchanged, including any leading
        // or trailing spaces.
        if (!wordWrap || width <= 0 || fontMetrics.stringWidth(text.trim()) <= width) {
            return new String[] {text};
        }
        List lines = new ArrayList();
        StringBuilder line = new StringBuilder();
        // Each match is a word plus the whitespace around it, so the lines joined give back the
        // text.
        java.util.regex.Matcher words = java.util.regex.Pattern.compile("\\s*\\S+\\s*").matcher(text);
        while (words.find()) {
            String word = words.group();
            // The check on the length keeps a word wider than the width on a line of its own,
            // instead of leaving an empty line before it.
            if (line.length() > 0 && fontMetrics.stringWidth((line + word).trim()) > width) {
                lines.add(line.toString());
                line.setLength(0);
            }
            line.append(word);
        }
        lines.add(line.toString());
        return (String[]) lines.toArray(new String[lines.size()]);
    }

    /**
     * Drawn after the text; nothing here.
     */
    protected void paintOverlay(Graphics2D graphics, PaintContext paintContext) {
    }

    /**
     * Draws a line of the text with its baseline at y.
     */
    protected void drawText(Graphics2D graphics, String text, int x, int y, String measureText) {
        graphics.drawString(text, x, y);
    }
}
