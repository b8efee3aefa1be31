package app.ui;

/**
 * Tells which elements have a published page of their own: those shown in a diagram or
 * owning one.
 */
public class ModelMatcher {
    public boolean matches(Model model) {
        // An element that owns a diagram gets its own page even when no diagram shows it.
        if (model.subDiagramCount() > 0) {
            return true;
        }
        if (model instanceof ModelElement) {
            ModelSession session = ((ModelElement) model).getModelRepository();
            // An element with no repository is in no diagram, so it matches only through its own
            // sub-diagrams.
            ContentNode[] diagrams = session == null ? new ContentNode[0] : session.getDiagrams();
            for (int i = 0; i < diagrams.length; i++) {
                if (diagrams[i].findElement(((ModelElement) model).getId()) != null) {
                    return true;
                }
            }
        }
        return false;
    }
}
