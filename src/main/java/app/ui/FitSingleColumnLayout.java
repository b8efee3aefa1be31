/*
 * Lays pages out in one column. When a scaled page is shorter than the visible viewport, each
 * visible page gets a slot one viewport tall and is centred in it both ways. When the page does
 * not fit, layout and size both fall back to the plain single-column behaviour.
 */
package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JScrollPane;

public class FitSingleColumnLayout extends SingleColumnLayout {

    public FitSingleColumnLayout(PageController controller,
            DiagramController model) {
        super(controller, model);
    }

    @Override
    public void layoutItems(Container parent) {
        JScrollPane scrollPane = controller.getScrollPane();
        Rectangle viewport = scrollPane.getViewport().getVisibleRect();
        double vh = viewport.getHeight();
        PageLayout pageLayout = model.getModel().getReport().getPageLayout();
        double contentHeight = pageLayout.getPageHeight() * scale;

        // Example: a page height of 800 at scale 0.5 gives 400, which is below a 600-pixel
        // viewport, so the fit branch is used.
        if (contentHeight < vh) {
            int pw = parent.getWidth();
            final int componentCount = parent.getComponentCount();
            int currentHeight = 0;
            for (int i = 0; i < componentCount; i++) {
                Component c = parent.getComponent(i);
                if (c.isVisible()) {
                    Dimension dim = c.getPreferredSize();
                    int x = (int) ((pw - dim.getWidth()) / 2.0);
                    // A 400-high page in a 600-high viewport gets y = 100, which splits the spare
                    // space evenly above and below.
                    int y = (int) ((vh - dim.getHeight()) / 2.0);
                    c.setBounds(x, currentHeight + y, dim.width, dim.height);
                    // The slot advances by the viewport height, not the page height, so there is
                    // no gap between slots.
                    currentHeight += (int) vh;
                }
            }

        } else {
            super.layoutItems(parent);
        }
    }

    @Override
    protected Dimension computeSize() {
        JScrollPane scrollPane = controller.getScrollPane();
        Rectangle viewport = scrollPane.getVisibleRect();
        double vh = viewport.getHeight();
        PageLayout pageLayout = model.getModel().getReport().getPageLayout();
        double contentHeight = pageLayout.getPageHeight() * scale;

        if (contentHeight < vh) {
            double width = pageLayout.getPageWidth() * scale;
            int panelWidth = (int) width;
            // Width is the scaled page width with no gaps; the height is one viewport per page.
            return new Dimension(panelWidth, (int) (vh * controller.getPageCount()));
        } else {
            return super.computeSize();
        }
    }
}
