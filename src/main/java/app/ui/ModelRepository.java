package app.ui;

/**
 * Where a project's elements and diagrams are kept; a ModelSession is one.
 */
public interface ModelRepository {
    /**
     * The session that holds the repository's elements.
     */
    ModelSession getModelRepository();

    /**
     * The session that holds the given diagram.
     */
    static ModelSession sessionFor(ContentNode diagram) {
        // A null diagram gives null rather than failing.
        return diagram == null ? null : diagram.getSession();
    }
}
