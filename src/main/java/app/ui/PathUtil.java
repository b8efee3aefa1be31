package app.ui;

import java.io.File;

/**
 * Names in URLs and paths.
 */
public class PathUtil {
    private PathUtil() {
    }

    /**
     * The last part of a URL or path, without a trailing "/".
     */
    public static String getPrefix(String url) {
        // Trailing slashes are dropped first: "a/b/c//" gives "c", a name without slashes comes
        // back whole, and only slashes gives "".
        String trimmed = url.replaceAll("/+$", "");
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }

    public static String combine(String dir, String name) {
        // Joined with the platform separator: ("out", "x.pdf") gives "out/x.pdf" on Unix.
        return new File(dir, name).getPath();
    }
}
