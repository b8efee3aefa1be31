package app.ui;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Paints a view element as a box with its label, at the element's place.
 */
public class ShapeRenderer {

    private Color savedColor;

    public void paint(Graphics2D g, ModelElement2 element) {
        // Drawing happens on a copy so that the translation never reaches the caller's graphics.
        // The copy is disposed in finally.
        Graphics2D g2d = (Graphics2D) g.create();
        try {
            g2d.translate(element.getX(), element.getY());
            paintFigure(g2d, element);
        } finally {
            g2d.dispose();
        }
    }

    protected void paintFigure(Graphics2D gr, ModelElement2 element) {
        // The white background is filled even for a hidden element.
        gr.setColor(Color.white);
        gr.fillRect(0, 0, element.getWidth(), element.getHeight());
        if (prepareGraphics(element, gr)) {
            // Width and height are reduced by one so the one-pixel outline stays inside the
            // element's bounds.
            gr.drawRect(0, 0, element.getWidth() - 1, element.getHeight() - 1);
            if (element instanceof SvgBaseView) {
                ((SvgBaseView) element).getTextFigure().paint(gr, ((SvgBaseView) element).getPadding(), element.getWidth());
            }
            restoreGraphics(element, gr);
        }
    }

    /**
     * Sets the line color; false for a hidden element, whose lines are not drawn.
     */
    protected boolean prepareGraphics(ModelElement2 element, Graphics2D gr) {
        savedColor = gr.getColor();
        gr.setColor(Color.black);
        return !element.isHidden();
    }

    protected void restoreGraphics(ModelElement2 element, Graphics2D gr) {
        gr.setColor(savedColor);
    }
}
