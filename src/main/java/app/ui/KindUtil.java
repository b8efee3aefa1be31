package app.ui;

/**
 * The labels of a transition's kind as the Excel layout writes them.
 */
public class KindUtil {
    /**
     * The index is the kind: 0 external, 1 internal, 2 local.
     */
    private static final String[] LABELS = { "external", "internal", "local" };

    private KindUtil() {
    }

    public static String toLabel(int kind) {
        // A kind outside the list is written as its number, so 5 gives "5".
        return kind >= 0 && kind < LABELS.length ? LABELS[kind] : String.valueOf(kind);
    }

    public static int fromLabel(String label) {
        return CodeNames.toCode(LABELS, label);
    }
}
