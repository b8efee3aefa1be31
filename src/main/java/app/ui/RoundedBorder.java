/*
 * Swing border that outlines the component with a rounded rectangle in a fixed line color, first
 * filling it when a fill color is set. It reports the fixed insets given to the constructor. Fill
 * color and arc sizes can be changed through setters and take effect at the next paint.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.Border;

public class RoundedBorder implements Border {

    private final Color lineColor;
    private Color fillColor;
    private final int topInset;
    private final int leftInset;
    private final int bottomInset;
    private final int rightInset;
    /**
     * Corners default to 4x4 arcs.
     */
    private int arcWidth = 4, arcHeight = 4;

    public RoundedBorder(Color lineColor, int topInset, int leftInset, int bottomInset, int rightInset) {
        this.lineColor = lineColor;
        this.topInset = topInset;
        this.leftInset = leftInset;
        this.bottomInset = bottomInset;
        this.rightInset = rightInset;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public int getArcWidth() {
        return arcWidth;
    }

    public void setArcWidth(int arcWidth) {
        this.arcWidth = arcWidth;
    }

    public int getArcHeight() {
        return arcHeight;
    }

    public void setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (fillColor != null) {
            g.setColor(fillColor);
            // Width - 1 and height - 1 keep the right and bottom edges inside the area, e.g. width
            // 100 covers x to x + 99. Filling first leaves the outline on top.
            g.fillRoundRect(x, y, width - 1, height - 1, arcWidth, arcHeight);
        }
        g.setColor(lineColor);
        g.drawRoundRect(x, y, width - 1, height - 1, arcWidth, arcHeight);
    }

    @Override
    public Insets getBorderInsets(Component c) {
        // A new Insets is built on every call, so a caller changing the returned object does not
        // affect this border.
        return new Insets(topInset, leftInset, bottomInset, rightInset);
    }

    @Override
    public boolean isBorderOpaque() {
        return true;
    }
}
