package app.ui;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The validator's Model tree: the stored elements under the elements that hold them; an element
 * that no stored element holds is at the top.
 */
public class ModelTree extends ProjectTree {

    public ModelTree(ProjectManager2 manager) {
        super(manager);
    }

    void build(DefaultMutableTreeNode root) {
        // The left join gives one row per relation, and a row with a null PARENT_ID when no
        // relation holds the element. Rows come in stored order.
        List rows = query("select e.ID, coalesce(e.NAME, ''), e.MODEL_TYPE, r.PARENT_ID from MODEL_ELEMENT e"
            + " left join MODEL_RELATION r on r.CHILD_ID = e.ID order by e.rowid");
        Map nodes = new HashMap();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            // Every node is made first, so a parent that comes later in the rows can still be
            // found.
            nodes.put(row[0], node(row[0], row[1] + " : " + row[2]));
        }
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            // A row's parent is null for an unknown or null PARENT_ID, and the node then goes
            // under root. A node that is already an ancestor of its parent also goes there, which
            // stops a cycle. add moves a node that already has a parent, so the last row wins.
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) nodes.get(row[3]);
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.get(row[0]);
            (parent == null || node.isNodeDescendant(parent) ? root : parent).add(node);
        }
    }
}
