package app.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

/**
 * Paints a view element's shape at the element's place and tests points against it. Subclasses
 * give the outline; fill and outline are painted in white and black between the before and after
 * hooks.
 */
public abstract class AbstractShapeView {

    /** The size of the element being painted or tested, set by the subclass. */
    protected final Dimension size = new Dimension();

    /**
     * One slot serves both fill and draw hooks, so each before hook must meet its after hook
     * before the next before runs.
     */
    private Color savedColor;

    /**
     * Paints t with its top left corner at its position.
     */
    public void paint(Graphics2D g, ModelElement2 t) {
        // Drawing goes to a copy so the translation never reaches the caller's Graphics; the copy
        // is disposed even if painting throws.
        Graphics2D g2d = (Graphics2D) g.create();
        try {
            g2d.translate(t.getX(), t.getY());
            paintShape(g2d, t);
        } finally {
            g2d.dispose();
        }
    }

    /**
     * Whether the diagram point (x, y) lies in t.
     */
    public boolean contains(double x, double y, ModelElement2 t) {
        // Converts the point to element-relative coordinates; hot spots are not used here.
        return contains(x - t.getX(), y - t.getY(), t, false);
    }

    protected abstract void paintShape(Graphics2D g2d, ModelElement2 t);

    /**
     * Whether (x, y), relative to t's top left corner, lies in t.
     */
    protected abstract boolean contains(double x, double y, ModelElement2 t, boolean useHotSpots);

    protected void beforeFill(ModelElement2 t, Graphics2D g2d) {
        savedColor = g2d.getColor();
        g2d.setColor(Color.white);
    }

    protected void afterFill(ModelElement2 t, Graphics2D g2d) {
        g2d.setColor(savedColor);
    }

    /**
     * Sets the outline color; false would leave the outline undrawn.
     */
    protected boolean beforeDraw(ModelElement2 t, Graphics2D g2d) {
        savedColor = g2d.getColor();
        g2d.setColor(Color.black);
        return true;
    }

    protected void afterDraw(ModelElement2 t, Graphics2D g2d) {
        g2d.setColor(savedColor);
    }
}
