package app.ui;

/**
 * The kinds of a transition as the sheets name them, and their codes.
 */
public class KindUtil {
    private static final String[] NAMES = { "external", "internal", "local" };

    private KindUtil() {
    }

    /**
     * The code of a name (any case, or the code itself as a number); 0 for a blank or unknown one.
     */
    public static int fromLabel(String name) {
        for (int i = 0; name != null && i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(name.trim())) {
                return i;
            }
        }
        return NameUtils.parseInt(name);
    }

    public static String toLabel(int code) {
        return code >= 0 && code < NAMES.length ? NAMES[code] : Integer.toString(code);
    }
}
