package app.ui;

/**
 * Names of published files.
 */
public class FileNames {
    private FileNames() {
    }

    /**
     * The text with every character not allowed in a file name replaced by an underscore.
     */
    public static String toFileName(String text) {
        // Each character is replaced one for one, so the length stays the same: "a/b c" gives
        // "a_b_c".
        return text.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }
}
