package app.ui;

import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree of the model validator over the open project file, built again by reset.
 */
abstract class ProjectTree extends JTree {
    final ProjectManager2 manager;

    ProjectTree(ProjectManager2 manager) {
        // Placeholder root until reset installs the real one.
        super(new DefaultMutableTreeNode("No project"));
        this.manager = manager;
    }

    /**
     * Adds the nodes under the root, which names the project.
     */
    abstract void build(DefaultMutableTreeNode root);

    public void reset() {
        // A fresh root and model on every reset, so earlier selection and expansion are not kept.
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("No project");
        if (manager.getProject() != null) {
            root.setUserObject(manager.getProject().getName());
            build(root);
        }
        setModel(new DefaultTreeModel(root));
        // getRowCount is read again each pass, so rows revealed by earlier expansions are reached.
        // A path count below 3 expands the root and its direct children, leaving grandchildren
        // visible but collapsed.
        for (int i = 0; i < getRowCount(); i++) {
            if (getPathForRow(i).getPathCount() < 3) {
                expandRow(i);
            }
        }
    }

    /**
     * A node of an element or diagram of the file.
     */
    DefaultMutableTreeNode node(String id, String title) {
        // Needs an open project: reset calls build only when getProject is not null.
        return new DefaultMutableTreeNode(new ProjectElement(manager.getProject().getDatabase(), id, title));
    }

    List query(String sql) {
        return manager.query(sql, new String[0]);
    }

    /**
     * Selects and shows the node of the key; null when the tree holds none.
     */
    ProjectElement select(String key) {
        // Depth-first order visits children before their parents; the first matching node is the
        // one selected.
        Enumeration nodes = ((DefaultMutableTreeNode) getModel().getRoot()).depthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
            if (node.getUserObject() instanceof ProjectElement && ((ProjectElement) node.getUserObject()).getKey().equals(key)) {
                TreePath path = new TreePath(node.getPath());
                setSelectionPath(path);
                // Scrolling after selecting brings the selected node into view even if it lies
                // below the visible rows.
                scrollPathToVisible(path);
                return (ProjectElement) node.getUserObject();
            }
        }
        return null;
    }
}
