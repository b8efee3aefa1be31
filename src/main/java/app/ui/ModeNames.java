package app.ui;

/**
 * The names of an expansion region's modes as the Excel layout writes them.
 */
public class ModeNames {
    /**
     * The index is the mode code: 0 parallel, 1 iterative, 2 stream.
     */
    private static final String[] NAMES = { "parallel", "iterative", "stream" };

    private ModeNames() {
    }

    public static String toName(int code) {
        // An unknown code is written as its number, e.g. 7 gives "7".
        return code >= 0 && code < NAMES.length ? NAMES[code] : String.valueOf(code);
    }

    public static int toCode(String name) {
        return CodeNames.toCode(NAMES, name);
    }
}
