package app.ui;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The validator's Diagram tree: the diagrams the project file stores.
 */
public class DiagramTree2 extends ProjectTree {

    public DiagramTree2(ProjectManager2 manager) {
        super(manager);
    }

    void build(DefaultMutableTreeNode root) {
        // coalesce shows an unnamed diagram as " : type" rather than "null : type"; rowid keeps
        // the stored order.
        List rows = query("select ID, coalesce(NAME, ''), DIAGRAM_TYPE from DIAGRAM order by rowid");
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            root.add(node(row[0], row[1] + " : " + row[2]));
        }
    }
}
