/*
 * Places pages two per row as a centred pair separated by COLUMN_GAP, with a GAP above, between
 * and below the rows. It sizes the container from the page count and the scale. Each row's height,
 * and the sizes of both pages, come from the left page's preferred size.
 */
package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

public class TwoColumnLayout extends PageLayoutStrategy {

    private static final int COLUMN_GAP = 10;

    public TwoColumnLayout(PageController controller, DiagramController model) {
        super(controller, model);
    }

    @Override
    public void layoutItems(Container parent) {
        int pw = parent.getWidth();
        int currentHeight = GAP;
        final int componentCount = parent.getComponentCount();
        // A hidden left page skips its whole pair and adds no row.
        for (int i = 0; i < componentCount; i += 2) {
            Component leftci = parent.getComponent(i);
            if (leftci.isVisible()) {
                Dimension leftd = leftci.getPreferredSize();
                // Left x: with a 1000-wide parent and 300-wide pages this is (1000 - 610) / 2 =
                // 195.
                int width = (pw - (leftd.width * 2 + COLUMN_GAP)) / 2;
                leftci.setBounds(width, currentHeight, leftd.width, leftd.height);
                if ((i + 1) < componentCount) {
                    Component rightc = parent.getComponent(i + 1);
                    rightc.setBounds(width + leftd.width + COLUMN_GAP, currentHeight, leftd.width, leftd.height);
                }
                currentHeight = currentHeight + leftd.height + GAP;
            }
        }
    }

    @Override
    protected Dimension computeSize() {
        PageLayout pageLayout = model.getModel().getReport().getPageLayout();
        double width = pageLayout.getPageWidth();
        double height = pageLayout.getPageHeight();
        int size = controller.getPageCount();
        int heightMultiple = 1;
        if (size < 2) {
            heightMultiple = 1;
        } else if (size % 2 == 1) {
            heightMultiple = (size / 2) + 1;
        } else {
            heightMultiple = (size / 2);
        }

        // Example: five 800-high pages at scale 0.5 need 3 rows, giving 1200 + 10 * 4 = 1240.
        int panelHeight = (int) (height * heightMultiple * scale) + GAP * (heightMultiple + 1);
        // Add the vertical gap between the two columns (20 = left and right
        // borders).
        int panelWidth = (int) ((width * 2 + COLUMN_GAP) * scale) + 2 * GAP;
        return new Dimension(panelWidth, panelHeight);
    }
}
