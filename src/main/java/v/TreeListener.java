package v;

/**
 * Hears the changes of a model tree's nodes, and so keeps the tree's model in step.
 */
public interface TreeListener {
    void nodeInserted(ModelTreeNode parent, ModelTreeNode child);

    /**
     * oldIndex is the child's position in the parent before removal.
     */
    void nodeRemoved(ModelTreeNode parent, ModelTreeNode child, int oldIndex);

    void nodeStructureChanged(ModelTreeNode node);

    void nodeMoved(ModelTreeNode node, int oldIndex, int newIndex);

    void nodeUpdated(ModelTreeNode node);
}
