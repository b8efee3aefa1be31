package app.ui;

/**
 * Hears of a diagram: opened, closed, changed, and shapes added or removed.
 */
public interface DiagramListener {
    void diagramOpened(ContentNode diagram);

    void diagramClosed(ContentNode diagram);

    /**
     * Added and removed shapes come with the diagram they belong to.
     */
    void documentAdded(ContentNode diagram, DiagramDocument document);

    void documentRemoved(ContentNode diagram, DiagramDocument document);

    void diagramChanged(ContentNode diagram);
}
