package app.ui;

import java.io.File;

/**
 * The program's folders: the per-user folder for settings and licence files (system property
 * app.user.dir, or .modeller in the home folder) and the configuration folder under the install
 * location.
 */
public class AppDirectories {

    private AppDirectories() {
    }

    /**
     * The per-user folder, made when first asked for. A null or empty sub folder gives the folder
     * itself.
     */
    public static File getDirectory(String sub) {
        String path = System.getProperty("app.user.dir");
        // An empty property counts as unset and falls back to .modeller in the home folder.
        File dir = path != null && path.length() > 0 ? new File(path)
                : new File(System.getProperty("user.home"), ".modeller");
        if (sub != null && sub.length() > 0)
            dir = new File(dir, sub);
        // Any call may create the folder, sub folders included.
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }

    /**
     * A file in the per-user folder.
     */
    public static File getFile(String name) {
        return new File(getDirectory(null), name);
    }

    /**
     * A per-user file that overrides the installed one of the same name.
     */
    public static File getUserFile(String name) {
        return getFile(name);
    }

    /**
     * A file in the configuration folder (sde) under the install location.
     */
    public static File getConfigFile(String name) {
        // The install path is joined as text, so it must end with a separator: "/opt/app/" gives
        // "/opt/app/sde".
        return new File(InstallLocation.getPath() + "sde", name);
    }
}
