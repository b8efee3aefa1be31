package app.ui;

import javax.swing.Icon;

/**
 * The resources of the program's own look and feel: its icons, by class-path path, and the theme
 * in use.
 */
public class ResourceLoader {

    /**
     * Null until install runs; a later install replaces it.
     */
    private static Theme theme;

    private ResourceLoader() {
    }

    /**
     * Makes theme the one the look and feel's resources belong to.
     */
    public static void install(Theme theme) {
        ResourceLoader.theme = theme;
    }

    public static Theme getTheme() {
        return theme;
    }

    public static Icon loadIcon(String path) {
        return IconLoader.getIcon(path);
    }
}
