package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.api.project.ui.OpenProjects;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

/**
 * The Instant Generator opens on the Java source folder of the NetBeans project selected in the
 * IDE, or of the main project when nothing is selected.
 */
class InstantGeneratorActionTest {

    @TempDir
    Path dir;

    /**
     * The selection and the main project are global, so both are cleared for the tests after this
     * one.
     */
    @AfterEach
    void restore() {
        ProjectContext.getInstance().setSelectedFile(null);
        OpenProjects.getDefault().setMainProject(null);
    }

    @Test
    void opensOnTheSourceFolderOfTheProject() throws Exception {
        // A folder with nbproject/ is taken as the project, and src/ as its source folder.
        Files.createDirectories(dir.resolve("app/nbproject"));
        Files.createDirectories(dir.resolve("app/src"));
        // Normalized so the expected path matches the one the action reports.
        FileObject project = FileUtil.toFileObject(FileUtil.normalizeFile(dir.resolve("app").toFile()));
        String sources = FileUtil.normalizeFile(dir.resolve("app/src").toFile()).getPath();

        ProjectContext.getInstance().setModelEditable(true);
        ProjectContext.getInstance().setSelectedFile(project);
        // dispatch returns the message the action shows.
        assertEquals("The instant generator for " + sources + " is not part of this program.",
                StandInDialogs.dispatch(new InstantGeneratorAction()));

        // With nothing selected, the action falls back to the main project.
        ProjectContext.getInstance().setSelectedFile(null);
        Project main = ProjectManager.getDefault().findProject(project);
        // The project is opened before it is made the main project.
        OpenProjects.getDefault().open(new Project[] {main}, false);
        OpenProjects.getDefault().setMainProject(main);
        assertEquals("The instant generator (Java) for " + sources + " is not part of this program.",
                StandInDialogs.dispatch(new InstantGeneratorItemAction("Java")));
    }
}
