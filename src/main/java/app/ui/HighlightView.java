package app.ui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * The outline drawn around a highlighted figure, in the highlight colour.
 */
public class HighlightView extends JComponent {
    private final DiagramFigure figure;

    public HighlightView(DiagramFigure figure) {
        this.figure = figure;
    }

    /** Puts the view around the figure, two pixels wider on each side. */
    public void updateLocation() {
        Rectangle bounds = figure.getBounds();
        // Widens by two pixels on every side, so the outline clears the figure: (10, 10, 100×50)
        // becomes (8, 8, 104×54).
        bounds.grow(2, 2);
        setBounds(bounds);
    }

    protected void paintComponent(Graphics g) {
        // Draws to width-1 and height-1 because drawRect covers one pixel more than its size.
        g.setColor(ColorScheme.getHighlightColor().darker());
        ((Graphics2D) g).drawRect(0, 0, getWidth() - 1, getHeight() - 1);
    }
}
