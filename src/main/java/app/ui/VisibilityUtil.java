package app.ui;

/**
 * Makes the keys of a diagram's visibility settings.
 */
public class VisibilityUtil {
    public static VisibilityKey createKey(String group, String choice) {
        return new VisibilityKey(group, choice);
    }
}
