/*
 * Stacks the visible pages in one centred column, with a GAP above, between and below them, and
 * sizes the container to match from the page count and the scale.
 */
package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

public class SingleColumnLayout extends PageLayoutStrategy {

    public SingleColumnLayout(PageController controller, DiagramController model) {
        super(controller, model);
    }

    @Override
    public void layoutItems(Container parent) {
        int pw = parent.getWidth();
        final int componentCount = parent.getComponentCount();
        int currentHeight = GAP;
        for (int i = 0; i < componentCount; i++) {
            Component c = parent.getComponent(i);
            if (c.isVisible()) {
                Dimension dim = c.getPreferredSize();
                // Centres horizontally; a 300-wide page in a 500-wide parent gets x = 100.
                int x = (int) ((pw - dim.getWidth()) / 2.0);
                c.setBounds(x, currentHeight, dim.width, dim.height);
                currentHeight = currentHeight + dim.height + GAP;
            }
        }
    }

    @Override
    protected Dimension computeSize() {
        PageLayout pageLayout = model.getModel().getReport().getPageLayout();
        double width = pageLayout.getPageWidth();
        double height = pageLayout.getPageHeight();
        int size = controller.getPageCount();
        int panelWidth = (int) (width * scale) + 2 * GAP;
        // Add the GAP's around the pages
        int panelHeight = (int) (height * size * scale) + GAP * (size + 1);
        return new Dimension(panelWidth, panelHeight);
    }
}
