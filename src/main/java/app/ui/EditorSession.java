package app.ui;

/**
 * The editing session of the editor windows; while it closes, the windows' edits are not
 * committed one by one.
 */
public class EditorSession {
    private static boolean closing;

    public static boolean isClosing() {
        return closing;
    }

    public static void setClosing(boolean value) {
        closing = value;
    }
}
