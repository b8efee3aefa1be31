package app.ui;

import java.io.File;

/**
 * The folder the program is installed in (system property app.install.dir, or the working
 * folder), always ending in a separator so file names can be appended.
 */
public class InstallLocation {

    private InstallLocation() {
    }

    public static String getPath() {
        String path = System.getProperty("app.install.dir");
        // An empty property counts as unset.
        if (path == null || path.length() == 0)
            path = System.getProperty("user.dir");
        // Either separator counts as an ending, so "C:/app/" is kept as is and "C:\app" becomes
        // "C:\app\".
        if (!path.endsWith(File.separator) && !path.endsWith("/"))
            path = path + File.separator;
        return path;
    }
}
