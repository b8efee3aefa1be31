package app.ui;

/**
 * What a project edit panel works in: the host whose project it shows.
 */
public class ProjectEditContext {
    /**
     * Fixed at construction, so getHost always returns the same host.
     */
    private final EditorHost host;

    public ProjectEditContext(EditorHost host) {
        this.host = host;
    }

    public EditorHost getHost() {
        return host;
    }
}
