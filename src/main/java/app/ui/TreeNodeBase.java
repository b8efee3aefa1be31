package app.ui;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Base tree node extends DefaultMutableTreeNode
 */
abstract class TreeNodeBase extends DefaultMutableTreeNode {

}
