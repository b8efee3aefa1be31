package app.ui;

/**
 * The workspace a panel edits for: the open project.
 */
public interface PropertyHandler {
    /**
     * The project whose properties the panel reads and changes.
     */
    ProjectContext getProject();
}
