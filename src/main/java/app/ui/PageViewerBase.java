package app.ui;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A view of a diagram's page: refreshed from the diagram, zoomed, scrolled and showing a selection
 * of its shapes.
 */
public abstract class PageViewerBase extends JPanel {
    /**
     * Builds the page again from the diagram.
     */
    public void refresh() {
        // The subclass rebuilds first; revalidate then lays out the new content and repaint draws
        // it, so this order matters.
        onRefresh();
        revalidate();
        repaint();
    }

    protected abstract void onRefresh();

    public abstract JScrollPane getScrollPane();

    public abstract void clearSelection();

    public abstract void selectItems(Document2[] docs);

    public abstract float getZoom();

    public abstract void setZoom(float zoom);

    public abstract void scrollToItem(Document2 doc);

    public abstract void scrollTo(int x, int y);
}
