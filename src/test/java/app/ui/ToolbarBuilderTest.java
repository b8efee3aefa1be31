package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;

/**
 * populate fills the three Toolbars folders as the toolbar configuration says; uninstall deletes
 * them.
 */
class ToolbarBuilderTest {

    @TempDir
    Path userDir;

    private String previousUserDir;

    @BeforeEach
    void useTemporaryUserDir() {
        previousUserDir = System.getProperty("app.user.dir");
        System.setProperty("app.user.dir", userDir.toString());
    }

    @AfterEach
    void restore() {
        // A property that was unset must be cleared, because System.setProperty rejects a null
        // value.
        if (previousUserDir == null) {
            System.clearProperty("app.user.dir");
        } else {
            System.setProperty("app.user.dir", previousUserDir);
        }
    }

    @Test
    void populatesAndUninstallsTheToolbars() throws Exception {
        // Properties keys escape spaces with a backslash, doubled in the Java string; a false
        // value hides that entry.
        Files.writeString(userDir.resolve("toolbar.properties"),
                "Toolbar/UML/Architectural\\ Modeling/Component\\ Diagram=false\nToolbar/Standard/Zoom\\ Out=false\n");
        FileObject root = Repository.getDefault().getDefaultFileSystem().getRoot();
        ToolbarBuilder builder = ToolbarBuilder.getInstance();

        builder.populate();
        List diagrams = names(root.getFileObject("Toolbars/VP-UML New Diagram"));
        assertTrue(diagrams.contains("New ArchiMate Diagram"));
        // Component Diagram is hidden by the configuration; EJB Diagram is absent too, though no
        // line names it.
        assertFalse(diagrams.contains("New Component Diagram"));
        assertFalse(diagrams.contains("New EJB Diagram"));
        // Order matters here, not only membership.
        assertEquals("New Use Case Diagram", diagrams.get(0));
        assertEquals(List.of("Update UML Model", "Update Code"), names(root.getFileObject("Toolbars/VP-UML Update")));
        // Zoom Out is missing because the configuration sets it false; the others keep their
        // order.
        assertEquals(List.of("Format Copier", "Zoom In", "Zoom 100%", "Zoom to Region", "Zoom"),
                names(root.getFileObject("Toolbars/VP-UML Zoom and Alignment")));

        builder.uninstall();
        // uninstall removes the folders themselves, leaving Toolbars with no children at all.
        assertEquals(0, root.getFileObject("Toolbars").getChildren().length);
    }

    private static List names(FileObject folder) {
        List names = new ArrayList();
        DataObject[] children = DataFolder.findFolder(folder).getChildren();
        for (int i = 0; i < children.length; i++) {
            names.add(children[i].getName());
        }
        return names;
    }
}
