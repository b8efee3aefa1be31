/*
 * Lays pages out two per row. When a scaled page is shorter than the visible viewport, each row
 * gets a slot one viewport tall and the pair is centred vertically in it. Otherwise layout and
 * size fall back to the plain two-column behaviour. Pages are taken in index pairs, and the right
 * page is given the left page's preferred size.
 */
package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JScrollPane;

public class FitTwoColumnLayout extends TwoColumnLayout {

    private static final int COLUMN_GAP = 10;

    public FitTwoColumnLayout(PageController controller,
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

        if (contentHeight < vh) {
            int pw = parent.getWidth();
            int currentHeight = 0;

            final int componentCount = parent.getComponentCount();
            // Steps by two. A hidden left page skips its whole pair, right page included, and adds
            // no row.
            for (int i = 0; i < componentCount; i += 2) {
                Component leftci = parent.getComponent(i);
                if (leftci.isVisible()) {
                    Dimension leftd = leftci.getPreferredSize();
                    // Left x: with a 1000-wide parent and 300-wide pages this is (1000 - 590) / 2
                    // = 205.
                    int width = (pw - (leftd.width * 2 - COLUMN_GAP)) / 2;
                    int y = (int) ((vh - leftd.getHeight()) / 2.0);
                    leftci.setBounds(width, currentHeight + y, leftd.width,
                            leftd.height);
                    if ((i + 1) < componentCount) {
                        Component rightc = parent.getComponent(i + 1);
                        rightc.setBounds(
                                width + leftd.width + COLUMN_GAP,
                                currentHeight + y, leftd.width, leftd.height);
                    }
                    currentHeight += (int) (vh);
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
            double width = pageLayout.getPageWidth();
            int size = controller.getPageCount();
            int heightMultiple = 1;
            if (size < 2) {
                heightMultiple = 1;
            } else if (size % 2 == 1) {
                // Rows needed: odd counts round up, so 5 pages give 3 rows and 4 pages give 2,
                // while zero or one page still reserves one row.
                heightMultiple = (size / 2) + 1;
            } else {
                heightMultiple = (size / 2);
            }

            // Height is one viewport per row plus a GAP above, between and below the rows; 3 rows
            // in a 600-high viewport give 1800 + 40 = 1840.
            int panelHeight = (int) (vh * heightMultiple) + GAP * (heightMultiple + 1);
            // Add the vertical gap between the two columns (20 = left and right
            // borders).
            int panelWidth = (int) ((width * 2 + COLUMN_GAP) * scale) + 2 * GAP;
            return new Dimension(panelWidth, panelHeight);

        }
        return super.computeSize();
    }
}
