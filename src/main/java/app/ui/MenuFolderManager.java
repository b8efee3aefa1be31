package app.ui;

import java.io.IOException;
import javax.swing.JSeparator;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.loaders.InstanceDataObject;

/**
 * Makes the menu folders of the IDE's system file system ("Menu/Tools/..."): creates a sub-menu
 * folder at a position, fills it with one instance file per menu entry and finds it again.
 */
public class MenuFolderManager {
    /**
     * Folder path from the root of the default file system, such as "Menu/Tools".
     */
    private final String path;

    /**
     * Manages the sub-menus of the menu folder at the given path, such as "Menu/Tools".
     */
    public MenuFolderManager(String path) {
        this.path = path;
    }

    /**
     * Creates (or finds) the sub-menu folder and moves it to the given index among the menu's
     * entries; an index past the end puts it last.
     */
    public DataFolder createFolder(String name, int index) {
        try {
            // Creates the menu folder itself when it is not there yet.
            DataFolder parent = getMenuFolder();
            // Finds the folder when one of that name already exists, so a second call reuses it.
            DataFolder folder = DataFolder.create(parent, name);
            // Sets the order of all children, the new folder placed at index among them.
            parent.setOrder(ToolbarSorter.getInstance().sort(parent.getChildren(), folder, index));
            return folder;
        } catch (IOException e) {
            // IOException is wrapped so callers need not declare it.
            throw new IllegalStateException("Cannot create menu folder " + path + "/" + name, e);
        }
    }

    /**
     * The sub-menu folder of that name.
     */
    public DataFolder getFolder(String name) {
        FileObject file = Repository.getDefault().getDefaultFileSystem().findResource(path + "/" + name);
        // findResource gives null for a missing folder; that is an error here.
        if (file == null) {
            throw new IllegalArgumentException("No menu folder " + path + "/" + name);
        }
        return DataFolder.findFolder(file);
    }

    /**
     * Writes one instance file per entry, in the list's order: the entry's class, or a
     * JSeparator for a separator entry. Each entry keeps the data object made for it.
     */
    public void installMenu(DataFolder folder, MenuEntryList menu) {
        try {
            MenuEntry[] entries = menu.toArray();
            DataObject[] order = new DataObject[entries.length];
            for (int i = 0; i < entries.length; i++) {
                if (entries[i].isSeparator()) {
                    // The index makes each separator's name unique within the folder.
                    order[i] = InstanceDataObject.create(folder, "Separator" + i, JSeparator.class);
                } else {
                    order[i] = InstanceDataObject.create(folder, null, entries[i].getEntryClass());
                }
                // Kept so the entry can be found or removed by its data object later.
                entries[i].setDataObject(order[i]);
            }
            // Set after all files exist, so the menu follows the list's order.
            folder.setOrder(order);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot install menu " + folder.getName(), e);
        }
    }

    private DataFolder getMenuFolder() throws IOException {
        // Creates the folder at path under the root when it is absent.
        return DataFolder.create(DataFolder.findFolder(Repository.getDefault().getDefaultFileSystem().getRoot()), path);
    }
}
