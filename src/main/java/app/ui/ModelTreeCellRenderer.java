package app.ui;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import v.ModelTreeNode;

/**
 * Draws a model tree node with its label and icon.
 */
class ModelTreeCellRenderer extends DefaultTreeCellRenderer {

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
            boolean leaf, int row, boolean hasFocus) {
        // The default renderer sets the colours, the selection and a default text and icon first.
        // Only model nodes replace them.
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        if (value instanceof ModelTreeNode) {
            ModelTreeNode node = (ModelTreeNode) value;
            setText(node.getLabel());
            // A node without its own icon keeps the default leaf or folder icon.
            if (node.getIcon(expanded) != null) {
                setIcon(node.getIcon(expanded));
            }
        }
        return this;
    }
}
