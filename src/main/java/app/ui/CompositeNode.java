package app.ui;

/**
 * A named folder of a project's logical view.
 */
public interface CompositeNode extends NodeWithChildren {
    /**
     * The folder's name as the logical view shows it.
     */
    String getName();
}
