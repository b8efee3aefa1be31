package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Rules of the project database that the project file rests on.
 */
class ProjectDatabaseTest {

    /**
     * Writes the project-info row the tests read back; the caller's build lets updateProjectBuild
     * be seen to change it.
     */
    private static ProjectDatabase newProject(File file, String build) {
        ProjectDatabase db = ProjectDatabase.open(file);
        ProjectInfo pi = new ProjectInfo();
        pi.setId("p1");
        pi.setName("p");
        pi.setDbVersion("20100101");
        pi.setBuild(build);
        db.insertProjectInfo(pi);
        return db;
    }

    private static int count(File file, String table) throws Exception {
        // A separate connection reads the file on disk, so it sees only what the project database
        // has committed.
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + file.getAbsolutePath());
                Statement s = c.createStatement();
                ResultSet rs = s.executeQuery("select count(*) from " + table)) {
            return rs.getInt(1);
        }
    }

    @Test
    void nestedBatchesCommitOnlyAtTheOutermostEnd(@TempDir File dir) throws Exception {
        File file = new File(dir, "b.mproj");
        ProjectDatabase db = newProject(file, "1");
        db.beginBatch();
        db.beginBatch();
        db.getModelStore().put(new String[] {"e1", "Class", "A", null});
        db.endBatch();
        // The inner endBatch only steps the nesting down; nothing is written until the outermost
        // one.
        assertEquals(0, count(file, "MODEL_ELEMENT"));
        db.endBatch();
        assertEquals(1, count(file, "MODEL_ELEMENT"));
        db.close();
    }

    @Test
    void updateProjectBuildStampsThisProgramsBuild(@TempDir File dir) throws Exception {
        ProjectDatabase db = newProject(new File(dir, "u.mproj"), "old");
        db.updateProjectBuild();
        assertEquals(AppInfo.BUILD, db.readProjectInfo().getBuild());
        db.close();
    }

    @Test
    void anOlderFileOpenedReadOnlyIsPatchedOnAWorkingCopy(@TempDir File dir) throws Exception {
        File file = new File(dir, "old.mproj");
        newProject(file, "1").close();
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + file.getAbsolutePath());
                Statement s = c.createStatement()) {
            // With a table gone the file needs patching on open; read-only, the patch goes to a
            // ".working" copy beside it.
            s.execute("drop table DIAGRAM_ELEMENT");
        }
        ProjectDatabase db = ProjectDatabase.open(file, true, false);
        assertEquals(ProjectDatabase.VERSION, db.readProjectInfo().getDbVersion());
        File copy = new File(dir, "old.mproj.working");
        assertTrue(copy.isFile());
        assertEquals(0, count(copy, "DIAGRAM_ELEMENT"));
        db.close();
        // Closing deletes the working copy.
        assertFalse(copy.exists());
        ProjectDatabase original = ProjectDatabase.open(file, true, false, false, null);
        // The original still carries its old version, so the patch reached only the copy.
        assertEquals("20100101", original.readProjectInfo().getDbVersion());
        original.close();
    }
}
