package app.ui;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

/**
 * The files a project keeps in its database (table PROJECT_FILE: name and text content), such as
 * the ER sync settings "ersyn.xml".
 */
public class ProjectFileStore extends TableStore {

    public ProjectFileStore(ProjectDatabase database) {
        super(database, null, "PROJECT_FILE", new String[] {"NAME", "CONTENT"});
    }

    /**
     * The stored file of that name, or null.
     */
    public ProjectFile findFile(String name) {
        try {
            // Reads every row and compares names exactly. The first match wins, so with duplicate
            // names the first row read is returned.
            for (Iterator it = readAll().iterator(); it.hasNext();) {
                String[] row = (String[]) it.next();
                // Columns follow the constructor's order: name, then content.
                if (row[0].equals(name)) {
                    return new ProjectFile(this, name, row[1]);
                }
            }
        } catch (SQLException e) {
            // A project file written before files were kept has no such table: no files.
            Logger.debug("No project files: " + e.getMessage());
        }
        return null;
    }

    /**
     * A new, empty file; it is stored when its output stream closes.
     */
    public ProjectFile createFile(String name) {
        // Nothing is stored until its output stream closes, so a file never written is not kept.
        return new ProjectFile(this, name, "");
    }

    void write(String name, String content) throws SQLException {
        // The schema script runs before every put, under the database lock, so its statement does
        // not interleave with others on the shared connection.
        synchronized (database) {
            Statement stm = database.getConnection().createStatement();
            try {
                stm.execute(SchemaScripts.PROJECT_FILE);
            } finally {
                stm.close();
            }
        }
        put(new String[] {name, content});
    }
}
