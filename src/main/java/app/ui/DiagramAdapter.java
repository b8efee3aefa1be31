package app.ui;

/**
 * A diagram listener that hears nothing until its subclass overrides the events it wants.
 */
public abstract class DiagramAdapter implements DiagramListener {
    public void diagramOpened(ContentNode diagram) {
    }

    public void diagramClosed(ContentNode diagram) {
    }

    public void documentAdded(ContentNode diagram, DiagramDocument document) {
    }

    public void documentRemoved(ContentNode diagram, DiagramDocument document) {
    }

    public void diagramChanged(ContentNode diagram) {
    }
}
