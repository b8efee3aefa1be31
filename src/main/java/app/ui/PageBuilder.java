package app.ui;

import javax.swing.JToolBar;

/**
 * Builds the pages of diagrams and the toolbar that goes with them.
 */
public class PageBuilder {
    /**
     * One toolbar, made with the builder, serves every page it creates.
     */
    private final PageToolbar toolbar = new PageToolbar();

    public JToolBar getToolbar() {
        return toolbar;
    }

    /**
     * A canvas page of the diagram's shapes; a read-only page's views take no edits, an unscaled
     * one shows the diagram at actual size rather than at its zoom.
     */
    public PageFrame createPage(ContentNode diagram, boolean readOnly, boolean scaled) {
        CanvasPage page = new CanvasPage(diagram, readOnly);
        if (scaled) {
            // Zoom is kept as a percentage, so 150 becomes a scale of 1.5.
            page.setScale(diagram.getZoom() / 100f, false);
        }
        return page;
    }
}
