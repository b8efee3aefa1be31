package app.ui;

import java.io.File;

/**
 * Paths the project database uses: the per-user folder of the program, under which working
 * copies go when the project's own folder cannot take them.
 */
public class AppPaths {

    private AppPaths() {
    }

    public static File getUserDir() {
        // Same as AppDirectories.getDirectory(null), so the folder is created when absent.
        return AppDirectories.getDirectory(null);
    }
}
