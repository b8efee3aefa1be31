package app.ui;

/**
 * Brings the views of a model's diagrams up to date after their shapes changed.
 */
public class ViewManager {
    /**
     * Tells the diagram's listeners (its open views) that its shapes changed.
     */
    public void refresh(ContentNode diagram) {
        diagram.firePropertyChange("documents", null, diagram.getDocuments());
    }
}
