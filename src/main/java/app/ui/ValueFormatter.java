package app.ui;

/**
 * Texts of business process values as the spreadsheet export writes them.
 */
public class ValueFormatter {
    private static final String[] FLAGS = { "None", "Standard", "Multi-Instance" };

    /** A code such as "subProcess" as its label ("Sub process"). */
    public static String format(String code) {
        return code == null ? null : NameUtils.label(code);
    }

    /** A loop type or status code as its name. */
    public static String formatFlag(int flag) {
        return flag >= 0 && flag < FLAGS.length ? FLAGS[flag] : String.valueOf(flag);
    }

    /** A sequence flow's condition, "None" when it has none. */
    public static String formatCondition(String condition) {
        return condition == null || condition.trim().length() == 0 ? "None" : condition;
    }
}
