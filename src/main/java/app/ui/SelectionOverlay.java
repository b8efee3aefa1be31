package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;

/**
 * The selected part of a label's text, highlighted as the label paints its segments: a selection
 * runs across lines. Offsets count the characters drawn since the paint began, the spaces where
 * lines break left out.
 */
public abstract class SelectionOverlay {
    private final DiagramPanel container;

    private int selectionStart;

    private int selectionEnd;

    private int offset;

    public SelectionOverlay(DiagramPanel container) {
        this.container = container;
    }

    /** The style the highlight colour comes from. */
    protected abstract ModelRepository2 createStyle();

    protected abstract double getZoom();

    /** The component to repaint when the selection changes. */
    protected abstract Component getTargetComponent(Component component);

    /**
     * Selects the characters from start up to end; an empty range selects none.
     */
    public void setSelection(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
        invalidate(true);
    }

    /**
     * The label's text, layout or selection changed: with repaint, its component is painted again.
     */
    public void invalidate(boolean repaint) {
        // The target component is asked for only with repaint; a null target is skipped.
        Component target = repaint ? getTargetComponent(container) : null;
        if (target != null) {
            target.repaint();
        }
    }

    public void beginPaint() {
        // The offset starts at zero for each paint, so segments must be passed in the order they
        // are drawn.
        offset = 0;
    }

    public void endPaint() {
        offset = 0;
    }

    /**
     * Fills the selected characters of the segment, drawn at x on the baseline y, in the highlight
     * colour (the style's when null), and counts the segment's characters.
     */
    public void highlight(String fullText, double x, double y, FontMetrics metrics, String text, Color color,
            Graphics2D graphics) {
        // Bounds local to this segment. With a selection of 5 to 12, an offset of 8 and a
        // 6-character segment, from is 0 and to is 4.
        int from = Math.max(selectionStart - offset, 0);
        int to = Math.min(selectionEnd - offset, text.length());
        // Counted before the early return, so a segment with nothing selected still moves the
        // offset on.
        offset += text.length();
        // Also true when the selection lies wholly before or after this segment, and for an empty
        // or reversed range.
        if (from >= to) {
            return;
        }
        // The caller's paint is put back afterwards, so the text drawn next keeps its colour.
        Paint old = graphics.getPaint();
        graphics.setPaint(color != null ? color : createStyle().highlightColor());
        int left = metrics.stringWidth(text.substring(0, from));
        // The rectangle starts at the ascent above the baseline and is the font's full height.
        graphics.fillRect((int) x + left, (int) y - metrics.getAscent(),
                metrics.stringWidth(text.substring(from, to)), metrics.getHeight());
        graphics.setPaint(old);
    }
}
