package app.ui;

/**
 * A logical view node that holds others.
 */
public interface NodeWithChildren extends LogicalViewNode {
    /**
     * The nodes held by this one, each a LogicalViewNode.
     */
    LogicalViewNode[] getChildren();
}
