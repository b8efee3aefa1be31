package app.ui;

/**
 * A diagram as a page to view: its model is the page itself and its data the diagram.
 */
public class DiagramPage {
    private final ContentNode diagram;

    public DiagramPage(ContentNode diagram) {
        this.diagram = diagram;
    }

    public DiagramPage getModel() {
        // The page is its own model, so getModel().getPageData() is the diagram.
        return this;
    }

    public ContentNode getPageData() {
        return diagram;
    }
}
