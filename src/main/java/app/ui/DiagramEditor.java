package app.ui;

/**
 * An open editor of a diagram.
 */
public interface DiagramEditor {
    /**
     * Ends the editing of the diagram getDocument returns.
     */
    void close();

    /** The diagram it edits. */
    ContentNode getDocument();
}
