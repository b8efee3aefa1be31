package app.ui;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Decides whether a project database written by an older program needs upgrading, and upgrades
 * it: the table and index scripts add what the older file lacks, and DB_VERSION is raised to
 * ProjectDatabase.VERSION.
 */
public class PatchChecker {

    /**
     * Versions are dates written as yyyyMMdd. A null version (no PROJECT_INFO row) cannot be
     * patched; a newer version than this program's is left alone.
     */
    public boolean needsPatch(String dbVersion) {
        // Versions of the same yyyyMMdd length sort as dates, so plain string comparison orders
        // them; a version equal to this program's needs no patch.
        return dbVersion != null && dbVersion.compareTo(ProjectDatabase.VERSION) < 0;
    }

    /**
     * Returns false, after logging, if any step fails.
     */
    public boolean applyPatch(String dbVersion, Connection connection) {
        try {
            Statement stm = connection.createStatement();
            // Tables are created before indexes, since each index needs its table.
            for (int i = 0; i < SchemaScripts.CREATE_TABLES.length; i++) {
                stm.execute(SchemaScripts.CREATE_TABLES[i]);
            }
            for (int i = 0; i < SchemaScripts.CREATE_INDEXES.length; i++) {
                stm.execute(SchemaScripts.CREATE_INDEXES[i]);
            }
            stm.close();

            PreparedStatement pstm = connection.prepareStatement(
                    "update PROJECT_INFO set DB_VERSION = ? where DB_VERSION = ?");
            pstm.setString(1, ProjectDatabase.VERSION);
            pstm.setString(2, dbVersion);
            pstm.executeUpdate();
            pstm.close();
            Logger.info("Project database patched from " + dbVersion + " to " + ProjectDatabase.VERSION);
            return true;
        }
        catch (SQLException e) {
            Logger.logException(e);
            return false;
        }
    }
}
