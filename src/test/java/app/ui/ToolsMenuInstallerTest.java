package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.loaders.InstanceDataObject;

/**
 * The module's install puts the Modeling menu into Menu/Tools of the system file system, at its
 * position, with its entries in order, and removal leaves the Tools menu as it was.
 */
class ToolsMenuInstallerTest {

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
        if (previousUserDir == null) {
            System.clearProperty("app.user.dir");
        } else {
            System.setProperty("app.user.dir", previousUserDir);
        }
    }

    @Test
    void installsAndRemovesTheModelingMenu() throws Exception {
        FileObject root = Repository.getDefault().getDefaultFileSystem().getRoot();
        DataFolder tools = DataFolder.create(DataFolder.findFolder(root), "Menu/Tools");
        // Eight sibling folders give the position check something to measure: Modeling must land
        // at index 6 of the nine children.
        for (int i = 0; i < 8; i++) {
            DataFolder.create(tools, "Other" + i);
        }
        MenuFolderManager main = new MenuFolderManager("Menu/Tools");
        ToolsMenuInstaller installer = new ToolsMenuInstaller();

        installer.addMenuItems(main);
        DataFolder modeling = main.getFolder("&Modeling");
        assertEquals(modeling, tools.getChildren()[6]);
        DataObject[] entries = modeling.getChildren();
        // The count includes separators, which are JSeparator instances like entries[1].
        assertEquals(37, entries.length);
        assertEquals("v.ccgv", ((InstanceDataObject) entries[0]).instanceName());
        assertEquals("javax.swing.JSeparator", ((InstanceDataObject) entries[1]).instanceName());
        assertEquals("v.ccio", ((InstanceDataObject) entries[2]).instanceName());
        assertEquals("v.ccim", ((InstanceDataObject) entries[36]).instanceName());

        installer.removeMenuItems(main);
        assertNull(root.getFileObject("Menu/Tools/&Modeling"));
        // Removal takes only the Modeling folder; the eight siblings stay.
        assertEquals(8, tools.getChildren().length);

        // The customization hides the Report submenu on the next install.
        Files.writeString(userDir.resolve("menu-customization.properties"), "Menu/Tools/Report=false\n");
        // The customization file is read at install time, so writing it after the first install
        // still takes effect here.
        installer.addMenuItems(main);
        entries = main.getFolder("&Modeling").getChildren();
        // Hiding Report removes two entries, 37 to 35, and a different entry now stands at index
        // 2.
        assertEquals(35, entries.length);
        assertEquals("v.ccin", ((InstanceDataObject) entries[2]).instanceName());
        installer.removeMenuItems(main);
        // Removal after a customized install still deletes the whole folder.
        assertNull(root.getFileObject("Menu/Tools/&Modeling"));
    }
}
