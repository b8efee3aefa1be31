package app.ui;

/**
 * The names of the integer "type" codes of {@link TypedElement}s (a data store's kind) as the
 * Excel layout writes them; a name not listed is read as a number.
 */
public class TypeNames {
    private static final String[] NAMES = { "Computerized", "Manual", "Transient" };

    private TypeNames() {
    }

    public static String toName(int code) {
        // Codes outside 0..2 are written as digits, so 5 gives "5".
        return code >= 0 && code < NAMES.length ? NAMES[code] : String.valueOf(code);
    }

    public static int toCode(String name) {
        return CodeNames.toCode(NAMES, name);
    }
}
