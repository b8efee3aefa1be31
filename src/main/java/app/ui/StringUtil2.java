package app.ui;

/**
 * Names the code sync gives where the code has none.
 */
public class StringUtil2 {
    /**
     * The sync's naming mode in which a lone renamed template parameter keeps its place; no file
     * of the program chooses another mode.
     */
    public static final int defaultMode = 0;

    private StringUtil2() {
    }

    /**
     * The name of a parameter whose type text is empty.
     */
    public static String defaultName() {
        // The fully qualified name, so an untyped parameter reads as Object in the code.
        return "java.lang.Object";
    }

    /**
     * Always defaultMode, 0; nothing here changes it.
     */
    public static int currentMode() {
        return defaultMode;
    }
}
