package app.ui;

import java.awt.Container;
import java.awt.Dimension;

/**
 * Base class for all layout strategies that must implement the how the pages
 * are laid out in the diagram. Different layout modes include single column and
 * two column and fit modes.
 */
public abstract class PageLayoutStrategy {

    /**
     * Gap in pixels between pages and around them; it is not scaled.
     */
    public static final int GAP = 10;

    protected final PageController controller;

    protected final DiagramController model;

    protected double scale;

    public PageLayoutStrategy(PageController controller,
            DiagramController model) {
        this.controller = controller;
        this.model = model;
        // Starts from the model's zoom until setScale is called.
        this.scale = this.model.getZoom();
    }

    /**
     * Set the scale of the gap and page size.
     * @param scale The scale to apply.
     */
    public void setScale(double scale) {
        this.scale = scale;
    }

    /**
     * Perform the layout of the pages within the provided container.
     * @param parent The parent that pages are being laid out into.  
     */
    public abstract void layoutItems(Container parent);

    /**
     * Compute the size of given page container. Note that the model does not
     * have the scale applied but the dimension for the layout does.
     * 
     * @return The dimension of the container.
     */
    protected abstract Dimension computeSize();
}
