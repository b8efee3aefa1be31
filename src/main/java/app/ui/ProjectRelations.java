package app.ui;

/**
 * The projects a project refers to (see ProjectContext.getRelations).
 */
public class ProjectRelations {
    private final ProjectRelation[] relations;

    public ProjectRelations(ProjectRelation[] relations) {
        // Copied in and again in getAll, so no caller can change the held array.
        this.relations = (ProjectRelation[]) relations.clone();
    }

    public ProjectRelation[] getAll() {
        return (ProjectRelation[]) relations.clone();
    }
}
