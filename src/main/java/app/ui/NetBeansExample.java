package app.ui;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.loaders.InstanceDataObject;

/**
 * Does the IDE's part for the module: starts the system file system, runs the module's install,
 * lists the Modeling menu and the toolbars it installed, removes them and lists what is left.
 */
public class NetBeansExample {

    public static void main(String[] args) throws Exception {
        FileObject root = Repository.getDefault().getDefaultFileSystem().getRoot();
        ModelingModule module = new ModelingModule();

        // restored() installs the menu and toolbars, so the first listing shows them.
        module.restored();
        System.out.println("Installed:");
        list(root);

        // uninstalled() removes them, so the second listing shows what is left.
        module.uninstalled();
        System.out.println("After removal:");
        list(root);
        // System.exit ends the JVM even while non-daemon threads are still running.
        System.exit(0);
    }

    /**
     * Prints the folders Menu/Tools and Toolbars in their order, with the class each instance
     * file makes.
     */
    static void list(FileObject root) {
        String[] paths = {"Menu/Tools", "Toolbars"};
        for (int i = 0; i < paths.length; i++) {
            FileObject folder = root.getFileObject(paths[i]);
            // A folder the file system lacks is skipped, not listed.
            if (folder != null) {
                System.out.println("  " + paths[i] + "/");
                list(DataFolder.findFolder(folder), "    ");
            }
        }
    }

    private static void list(DataFolder folder, String indent) {
        DataObject[] children = folder.getChildren();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof DataFolder) {
                System.out.println(indent + children[i].getName() + "/");
                // Subfolders are listed recursively with two more spaces of indent.
                list((DataFolder) children[i], indent + "  ");
            } else if (children[i] instanceof InstanceDataObject) {
                // instanceName() gives the class the instance file makes.
                System.out.println(indent + children[i].getName() + " -> " + ((InstanceDataObject) children[i]).instanceName());
            } else {
                System.out.println(indent + children[i].getName());
            }
        }
    }
}
