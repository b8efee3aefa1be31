package app.ui;

/**
 * The kinds of a data store as the sheets name them, and their codes.
 */
public class TypeNames {
    private static final String[] NAMES = { "computerized", "manual" };

    private TypeNames() {
    }

    /**
     * The code of a name (any case, or the code itself as a number); 0 for a blank or unknown one.
     */
    public static int toCode(String name) {
        for (int i = 0; name != null && i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(name.trim())) {
                return i;
            }
        }
        return NameUtils.parseInt(name);
    }

    public static String toName(int code) {
        return code >= 0 && code < NAMES.length ? NAMES[code] : Integer.toString(code);
    }
}
