package app.ui;

/**
 * A node of a project's logical view: a folder, a diagram, a shape or an element.
 */
public interface LogicalViewNode {
    /**
     * A folder returns "Folder"; callers tell the kinds of node apart by this string.
     */
    String getLogicalViewType();
}
