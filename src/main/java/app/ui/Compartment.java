package app.ui;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Paints an instance specification as a compartment: a box with its label on top and its slots
 * below a line.
 */
public class Compartment {

    public void paint(Graphics2D gr, ModelElement2 element) {
        InstanceSpecificationPresentation view = (InstanceSpecificationPresentation) element;
        gr.setColor(Color.white);
        gr.fillRect(0, 0, view.getWidth(), view.getHeight());
        gr.setColor(Color.black);
        // One pixel less each way, so the right and bottom edges fall inside the box.
        gr.drawRect(0, 0, view.getWidth() - 1, view.getHeight() - 1);
        // The label is drawn at half the padding, across the full width.
        view.getTextFigure().paint(gr, view.getPadding() / 2, view.getWidth());
        InstanceDecorations.draw(2, gr, view);
    }
}
