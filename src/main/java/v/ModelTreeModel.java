package v;

import javax.swing.tree.DefaultTreeModel;

/**
 * The model of the model tree: it passes the changes its nodes report on to the tree.
 */
public class ModelTreeModel extends DefaultTreeModel implements TreeListener {

    public ModelTreeModel(ModelTreeNode root) {
        super(root);
        // The listener is set before loading so the loaded children take it over and report to
        // this model.
        root.setListener(this);
        root.ensureLoaded();
    }

    /**
     * Shows the new root, loaded after it reports to this model so its children report too; the
     * old root lets its nodes go and stops reporting.
     */
    public void setRoot(ModelTreeNode root) {
        ((ModelTreeNode) getRoot()).clearChildren();
        ((ModelTreeNode) getRoot()).setListener(null);
        root.setListener(this);
        root.ensureLoaded();
        // The tree gets the root only after it is loaded and reporting.
        super.setRoot(root);
    }

    /**
     * Brings the node's loaded children in line with the model.
     */
    public static void refresh(ModelTreeNode node) {
        node.refreshChildren();
    }

    public void nodeInserted(ModelTreeNode parent, ModelTreeNode child) {
        // A child not found under the parent is not reported.
        int index = parent.getIndex(child);
        if (index >= 0) {
            nodesWereInserted(parent, new int[] {index});
        }
    }

    public void nodeRemoved(ModelTreeNode parent, ModelTreeNode child, int oldIndex) {
        // When the old index is unknown, the parent's whole structure is reported as changed.
        if (oldIndex >= 0) {
            nodesWereRemoved(parent, new int[] {oldIndex}, new Object[] {child});
        } else {
            nodeStructureChanged(parent);
        }
    }

    public void nodeStructureChanged(ModelTreeNode node) {
        super.nodeStructureChanged(node);
    }

    public void nodeMoved(ModelTreeNode node, int oldIndex, int newIndex) {
        // A move is reported as a structure change of the parent; a root with no parent reports
        // nothing.
        if (node.getParent() != null) {
            super.nodeStructureChanged(node.getParent());
        }
    }

    public void nodeUpdated(ModelTreeNode node) {
        nodeChanged(node);
    }

    /**
     * Sets the node's element name from the tree's editor: a rename.
     */
    public void valueForPathChanged(javax.swing.tree.TreePath path, Object newValue) {
        Object node = path.getLastPathComponent();
        // Nodes without a model element ignore edits.
        if (node instanceof ModelTreeNode && ((ModelTreeNode) node).getModelElement() != null) {
            ((ModelTreeNode) node).getModelElement().setName(String.valueOf(newValue));
            nodeChanged((ModelTreeNode) node);
        }
    }
}
