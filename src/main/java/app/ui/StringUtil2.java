package app.ui;

/**
 * Names the code sync gives where the code has none.
 */
public class StringUtil2 {
    private StringUtil2() {
    }

    /**
     * The name of a parameter whose type text is empty.
     */
    public static String defaultName() {
        return "java.lang.Object";
    }
}
