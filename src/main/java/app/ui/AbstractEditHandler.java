package app.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * Base of the handlers an element edit goes through. A handler paints the border of what it
 * handles, takes the records and diagram events of the edit, and prepares, processes and
 * post-processes the element being edited. The BorderStyle each hook gets is the border the element
 * is shown with meanwhile (its virtual border while it is edited). Each hook has a default step
 * that a subclass may replace: the border is painted as a rectangle inside the bounds; preparing,
 * a record or a diagram event puts the given border in force, processing makes the element the
 * one in hand, and post-processing that element ends the edit.
 */
public abstract class AbstractEditHandler {
    private BorderStyle border;

    private EditElement element;

    protected AbstractEditHandler() {
    }

    /**
     * Draws the border as a rectangle of its colour and line width just inside the bounds.
     */
    protected void paintBorder(PaintContext paintContext, PaintBounds paintBounds, BorderStyle borderStyle) {
        Graphics2D g = paintContext.getGraphics();
        Color oldColor = g.getColor();
        Stroke oldStroke = g.getStroke();
        // A line width below 1 is painted as 1.
        int line = Math.max(1, borderStyle.getLineWidth());
        g.setColor(borderStyle.getColor());
        g.setStroke(new BasicStroke(line));
        int inset = line / 2;
        g.drawRect(paintBounds.x + inset, paintBounds.y + inset, paintBounds.width - line, paintBounds.height - line);
        // Colour and stroke are put back because the Graphics comes from the context, not a copy.
        g.setColor(oldColor);
        g.setStroke(oldStroke);
    }

    protected void onPrepare(EditContext context, EditElement element, BorderStyle virtualBorder) {
        border = virtualBorder;
    }

    /**
     * Prepares the element, then makes it the one in hand.
     */
    public void process(EditContext context, EditElement element, BorderStyle virtualBorder) {
        // onPrepare runs before the element becomes the one in hand, so getElement inside it still
        // returns the previous one.
        onPrepare(context, element, virtualBorder);
        this.element = element;
    }

    /**
     * Ends the edit of the element in hand: no element and no border are in force after it.
     */
    protected void postProcess(EditContext context, EditElement element, BorderStyle virtualBorder) {
        // Compared by identity; post-processing an element other than the one in hand changes
        // nothing.
        if (this.element == element) {
            this.element = null;
            border = null;
        }
    }

    protected void handleRecord(RecordData header, EditContext context, BorderStyle borderStyle) {
        border = borderStyle;
    }

    protected void handleDiagramEvent(Diagram diagram, DiagramEvent event, BorderStyle borderStyle) {
        border = borderStyle;
    }

    /**
     * The border in force, null when none is.
     */
    public BorderStyle getBorderStyle() {
        return border;
    }

    /**
     * The element being edited, null when none is.
     */
    public EditElement getElement() {
        return element;
    }
}
