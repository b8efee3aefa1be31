package app.ui;

/**
 * Finds the project an element being rendered belongs to.
 */
public class ModelResolver {
    /**
     * The project of the element's session, or the open project for an element outside one.
     */
    public static ProjectContext resolveProjectContext(ModelElement element, RenderContext context) {
        ModelSession session = element.getModelRepository();
        ProjectContext project = session == null ? null : session.getProject();
        // Falls back to the shared instance both when the element has no session and when its
        // session has no project.
        return project == null ? ProjectContext.getInstance() : project;
    }
}
