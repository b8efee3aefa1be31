package app.ui;

/**
 * A project's reference to another project: the referenced project's model is a further session
 * of the project.
 */
public class ProjectRelation extends Relation {
    /**
     * Null when the referenced project is not loaded; isDisabled and resolveFrom both test this.
     */
    private final ModelSession session;

    public ProjectRelation(ModelSession session) {
        this.session = session;
    }

    /**
     * The referenced project, seen from the given one: its own session is the referenced session.
     */
    /**
     * A reference whose project is not loaded leads nowhere.
     */
    public boolean isDisabled() {
        return session == null;
    }

    /**
     * The context argument is not read: the target depends only on this reference's session.
     */
    public ProjectContext getTarget(ProjectContext context) {
        return new ProjectContext(session);
    }

    /**
     * The referenced project, seen from the given one.
     */
    public ProjectContext resolveFrom(ProjectContext project) {
        // A disabled reference yields null rather than a context over no session.
        return isDisabled() ? null : getTarget(project);
    }
}
