package app.ui;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * Draws the segments TextLayout lays out along a line of a label; the label counts the characters
 * drawn.
 */
public abstract class SegmentRenderer {

    /** The label's running character offset. */
    public abstract int getCharOffset();

    public abstract void drawSegment(Graphics2D graphics, String text, double x, double y);

    /**
     * Whether the segment, at x with its baseline at y, is drawn: an empty one is not.
     */
    public boolean fitsSegment(String text, FontMetrics fontMetrics, double x, double y) {
        // By default only emptiness decides; position and metrics are there for subclasses.
        return text.length() > 0;
    }

    /**
     * Called before a segment is drawn, to paint behind it; true when its text is to be drawn.
     */
    public boolean drawHighlightedSegment(String text, FontMetrics fontMetrics, double x, double y, String fullText,
            Graphics2D graphics) {
        // By default nothing is painted behind, and the text is always drawn.
        return true;
    }
}
