package app.ui;

/**
 * The manager of an open project, as a diagram editor reaches it: the project, and the news that
 * one of its diagrams or elements changed.
 */
public class ProjectManager2 {
    private final ProjectContext project;

    public ProjectManager2(ProjectContext project) {
        this.project = project;
    }

    public ProjectContext getProject() {
        return project;
    }

    /**
     * Marks the project changed since it was saved.
     */
    public void notifyChanged(Object changed) {
        project.notifyProjectChanged();
    }
}
