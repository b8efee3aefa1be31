package app.ui;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Compares the elements and diagrams of two project files and writes what differs to a log: by
 * id, or else by type and path of names from the top of the model.
 */
public class ProjectComparison {

    public ProjectComparison(File first, File second, boolean withId, String logPath) throws IOException {
        // Both files are read in full before the log is opened, so an unreadable file leaves no
        // log behind.
        Map a = read(first, withId);
        Map b = read(second, withId);
        // Creates or truncates the log and writes it as UTF-8.
        PrintStream log = new PrintStream(logPath, "UTF-8");
        try {
            int differences = 0;
            for (Iterator i = a.keySet().iterator(); i.hasNext();) {
                Object key = i.next();
                // The first pass covers keys of project 1 that are missing from project 2 or map
                // to different text.
                if (!b.containsKey(key)) {
                    log.println("Only in project 1: " + a.get(key));
                    differences++;
                }
                else if (!a.get(key).equals(b.get(key))) {
                    log.println("Changed: " + a.get(key) + " -> " + b.get(key));
                    differences++;
                }
            }
            // The second pass counts only keys missing from project 1; changed keys were counted
            // in the first pass.
            for (Iterator i = b.keySet().iterator(); i.hasNext();) {
                Object key = i.next();
                if (!a.containsKey(key)) {
                    log.println("Only in project 2: " + b.get(key));
                    differences++;
                }
            }
            log.println(differences == 0 ? "The projects hold the same elements and diagrams." : differences + " differences.");
        }
        finally {
            log.close();
        }
    }

    /**
     * Each element and diagram of the file: key (id, or type and path) to its text.
     */
    private static Map read(File file, boolean withId) throws IOException {
        // A folder, a missing path, and a file that open returns null for all give the same
        // IOException.
        ProjectDatabase db = file.isFile() ? ProjectDatabase.open(file, true, false) : null;
        if (db == null) {
            throw new IOException(file + " is not a project file.");
        }
        try {
            Map names = new LinkedHashMap();
            Map parents = new LinkedHashMap();
            // The left join keeps elements that have no parent row. An element with several
            // relation rows comes back once for each, in the file's rowid order.
            List rows = ProjectManager2.query(db, "select e.ID, e.MODEL_TYPE, e.NAME, r.PARENT_ID from MODEL_ELEMENT e"
                + " left join MODEL_RELATION r on r.CHILD_ID = e.ID order by e.rowid", new String[0]);
            // Diagram rows line up with element rows as id, type, name, parent.
            rows.addAll(ProjectManager2.query(db, "select ID, DIAGRAM_TYPE, NAME, PARENT_MODEL_ID from DIAGRAM order by rowid", new String[0]));
            for (int i = 0; i < rows.size(); i++) {
                String[] row = (String[]) rows.get(i);
                names.put(row[0], row[2]);
                // For a repeated id, the name and parent of its last row are kept.
                parents.put(row[0], row[3]);
            }
            Map result = new LinkedHashMap();
            for (int i = 0; i < rows.size(); i++) {
                String[] row = (String[]) rows.get(i);
                String path = row[2];
                String parent = row[3];
                // Capping the depth at the row count stops a parent cycle from looping forever. A
                // parent not found in the file ends the path.
                for (int depth = 0; parent != null && names.containsKey(parent) && depth < rows.size(); depth++) {
                    // Example: C under B under A builds the path "A/B/C".
                    path = names.get(parent) + "/" + path;
                    parent = (String) parents.get(parent);
                }
                String text = row[1] + " " + path;
                // Without ids, two items of the same type and path share a key, and the later one
                // is kept.
                result.put(withId ? row[0] : text, text + (withId ? " (" + row[0] + ")" : ""));
            }
            return result;
        }
        finally {
            // Closed whether or not the queries succeed.
            db.close();
        }
    }
}
