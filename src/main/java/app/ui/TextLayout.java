package app.ui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;

/**
 * Lays a line of a label out as its segments (the runs between word breaks), one after another
 * from x, and has a SegmentRenderer draw each.
 */
public class TextLayout {

    /**
     * Draws the fragments of the text in order from x on the baseline y, in the font given (the
     * graphics' own when null) and the supplier's paint (the graphics' own when null).
     */
    public void draw(SegmentRenderer renderer, Graphics2D graphics, TextFragment[] fragments, String text, int x,
            int y, Font font, PaintSupplier paint) {
        // Paint and font are restored after the loop, leaving the caller's graphics as they were.
        Paint oldPaint = graphics.getPaint();
        Font oldFont = graphics.getFont();
        if (font != null) {
            graphics.setFont(font);
        }
        FontMetrics metrics = graphics.getFontMetrics();
        double cx = x;
        for (int i = 0; i < fragments.length; i++) {
            // A fragment reaching past the text is cut at its end; its start must lie within the
            // text.
            String segment = text.substring(fragments[i].start, Math.min(text.length(), fragments[i].start + fragments[i].length));
            // && means the highlight is drawn only for segments that fit, and a segment is drawn
            // only when both checks pass.
            if (renderer.fitsSegment(segment, metrics, cx, y) && renderer.drawHighlightedSegment(segment, metrics, cx, y, text, graphics)) {
                Paint custom = paint == null ? null : paint.getPaint();
                graphics.setPaint(custom != null ? custom : oldPaint);
                renderer.drawSegment(graphics, segment, cx, y);
            }
            // Skipped segments still advance cx by their width, so later ones keep their place.
            cx += metrics.stringWidth(segment);
        }
        graphics.setPaint(oldPaint);
        graphics.setFont(oldFont);
    }
}
