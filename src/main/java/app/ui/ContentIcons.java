package app.ui;

/**
 * Icons and link forms of the diagrams on published pages.
 */
public class ContentIcons {
    private ContentIcons() {
    }

    /**
     * Whether the name is a folder's, linked through its own page: one ending in a slash.
     */
    public static boolean isFolderName(String name) {
        // A null name is never a folder name.
        return name != null && name.endsWith("/");
    }

    /**
     * The diagram icon's path as the navigator pages use it.
     */
    public static String getIconPath(ContentNode diagram, ReportEnv context) {
        // Every diagram gets the same icon. The leading "../" points one folder above the page
        // using it.
        return "../" + context.getString("env_icon_dir_relative_path") + "/Diagram.png";
    }
}
