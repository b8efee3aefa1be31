/*
 * Paints an instance specification figure. The presentation's notation chooses between the normal
 * shape drawing and a compartment drawing, and then decides whether decorations are added.
 * Notation 2 uses the compartment and never gets decorations. A shape whose classifier is active
 * also gets two vertical lines, each 4 pixels inside a side edge.
 */
package app.ui;

import java.awt.Graphics2D;

class InstanceSpecificationRenderer extends ShapeRenderer {
    private Compartment compartment = new Compartment();
    final InstanceSpecificationTool tool;

    InstanceSpecificationRenderer(final InstanceSpecificationTool instanceSpecificationTool) {
        tool = instanceSpecificationTool;
    }

    /**
     * draws the instance specification and its decorations.
     *
     * @param gr      graphic context
     * @param element element
     */
    @Override
    protected void paintFigure(final Graphics2D gr, final ModelElement2 element) {
        InstanceSpecificationPresentation ispres = (InstanceSpecificationPresentation) element;
        int notation = ispres.getNotation();
        boolean isShape = notation != 2;
        if (isShape) {
            super.paintFigure(gr, element);
            // draw the two lines
            if (ispres.isActiveClass() && prepareGraphics(element, gr)) {
                // For an 80 by 40 figure, the lines run from y 0 to 39 at x 4 and x 75.
                int bottom = ispres.getHeight() - 1;
                gr.drawLine(4, 0, 4, bottom);
                int pos = ispres.getWidth() - 4 - 1;
                gr.drawLine(pos, 0, pos, bottom);
                // restoreGraphics is called only after prepareGraphics has returned true.
                restoreGraphics(element, gr);
            }
        } else {
            compartment.paint(gr, element);
        }
        // draw decorations
        boolean drawDecorations = isShape && (notation != 0);
        // Decorations need a shape notation other than 0. Notation 3 also needs decoration type 1
        // or 2; for example, notation 3 with type 0 draws none.
        if (drawDecorations) {
            if (notation == 3) {
                int dt = ispres.getDecorationType();
                drawDecorations = (dt == 1) || (dt == 2);
            }
        }
        if (drawDecorations) {
            InstanceDecorations.draw(notation, gr, element);
        }
    }
}
