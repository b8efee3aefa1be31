package app.ui;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

/**
 * A figure drawn over a diagram canvas: its colour and the component it paints on (the canvas);
 * while highlighted it shows a highlight view.
 */
public abstract class DiagramFigure extends JComponent {
    private final DiagramCanvas canvas;

    private Color color;

    private boolean highlighted;

    public DiagramFigure(DiagramCanvas canvas) {
        this.canvas = canvas;
    }

    protected JComponent getPaintComponent() {
        return canvas;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
        // Repaints at once so the new colour shows without another change.
        repaint();
    }

    public Shape getShape() {
        // The bounds, in the parent's coordinates, unless a subclass gives another outline.
        return getBounds();
    }

    public void setHighlighted(boolean on) {
        // Only a real change calls the hooks, so repeated calls never add a second highlight view.
        if (on != highlighted) {
            highlighted = on;
            if (on) {
                addHighlightView();
            } else {
                removeHighlightView();
            }
        }
    }

    /** Takes the highlight view away. */
    public void removeHighlight2() {
        setHighlighted(false);
    }

    protected abstract void addHighlightView();

    protected abstract void removeHighlightView();

    /** Where the handle is drawn, in its parent's coordinates. */
    protected abstract Point2D getAnchorPoint(SelectionHandle handle);
}
