package app.ui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * Paints the slots of an instance specification ("feature = value") and its specification below
 * its label, under a line across the figure.
 */
public class InstanceDecorations {

    private InstanceDecorations() {
    }

    public static void draw(int notation, Graphics2D gr, ModelElement2 element) {
        // The element must be an InstanceSpecificationPresentation; any other type fails the cast.
        InstanceSpecificationPresentation view = (InstanceSpecificationPresentation) element;
        String[] slots = view.getSlotTexts();
        String specification = view.getSpecificationText();
        // With no slots and no specification, nothing is drawn, not even the line.
        if (slots.length == 0 && specification == null) {
            return;
        }
        FontMetrics metrics = gr.getFontMetrics();
        // The line sits 2 pixels below the label. With padding 4, two label lines and height 15, y
        // is 4 + 30 + 2 = 36.
        int y = view.getPadding() + view.getTextFigure().getLines().length * metrics.getHeight() + 2;
        gr.setColor(Color.black);
        gr.drawLine(0, y, view.getWidth() - 1, y);
        for (int i = 0; i < slots.length; i++) {
            // y advances before each text, since drawString places the baseline at y.
            y += metrics.getHeight();
            gr.drawString(slots[i], 4, y);
        }
        if (specification != null) {
            y += metrics.getHeight();
            gr.drawString(specification, 4, y);
        }
    }
}
