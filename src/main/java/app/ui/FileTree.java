package app.ui;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The validator's File tree: the stored records, table by table; an element, diagram or shape
 * row is found by its id.
 */
public class FileTree extends ProjectTree {

    /**
     * Each entry is the table's node name and a query giving {id, text} per row, in stored rowid
     * order.
     */
    private static final String[][] TABLES = {
        {"MODEL_ELEMENT", "select ID, ID from MODEL_ELEMENT order by rowid"},
        {"DIAGRAM", "select ID, ID from DIAGRAM order by rowid"},
        {"MODEL_RELATION", "select null, PARENT_ID || ' > ' || CHILD_ID from MODEL_RELATION order by rowid"},
        {"MODEL_PROPERTY", "select null, ELEMENT_ID || '.' || NAME || ' = ' || coalesce(VALUE, 'NULL') from MODEL_PROPERTY order by rowid"},
        {"MODEL_LINK", "select null, ELEMENT_ID || '.' || NAME || ' -> ' || coalesce(TARGET_ID, 'NULL') from MODEL_LINK order by rowid"},
        {"PROJECT_FILE", "select null, NAME from PROJECT_FILE order by rowid"},
        {"DIAGRAM_ELEMENT", "select ID, ID from DIAGRAM_ELEMENT order by rowid"},
        {"MODEL_COLLECTION", "select null, ELEMENT_ID || '.' || NAME || '[' || POSITION || '] -> ' || coalesce(TARGET_ID, 'NULL')"
            + " from MODEL_COLLECTION order by rowid"}};

    public FileTree(ProjectManager2 manager) {
        super(manager);
        // Registers itself with the manager, so the manager holds the latest tree made.
        manager.fileTree = this;
    }

    void build(DefaultMutableTreeNode root) {
        for (int i = 0; i < TABLES.length; i++) {
            DefaultMutableTreeNode table = new DefaultMutableTreeNode(TABLES[i][0]);
            List rows = query(TABLES[i][1]);
            for (int j = 0; j < rows.size(); j++) {
                String[] row = (String[]) rows.get(j);
                // Rows with an id become nodes found by that id; rows with a null id become plain
                // text nodes.
                table.add(row[0] == null ? new DefaultMutableTreeNode(row[1]) : node(row[0], row[1]));
            }
            root.add(table);
        }
    }
}
