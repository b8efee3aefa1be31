package app.ui;

/**
 * Texts of database column, index and foreign key values as the spreadsheet export writes them.
 */
public class FormatUtil {
    /**
     * The index is the cardinality code: 0 is "Zero or One", 3 is "One or Many".
     */
    private static final String[] CARDINALITIES = { "Zero or One", "One", "Zero or Many", "One or Many" };

    /** A column's type name, trimmed. */
    public static String format(String type, ModelElement column) {
        return type == null ? null : type.trim();
    }

    /** The name of the user type a column or domain takes its type from. */
    public static String format(ModelElement column) {
        ModelElement userType = column.getModelPropertyAsMetaModelElement("userType");
        // The property may hold a model element or a plain string. An element gives its nickname,
        // otherwise the raw string is used.
        return userType == null ? column.getModelPropertyAsString("userType") : userType.getNickname();
    }

    /** A column's id generator. */
    public static String formatId(DbColumn column) {
        return column.getModelPropertyAsString("idGenerator");
    }

    public static String format(boolean value) {
        return NameUtils.formatBoolean(value);
    }

    /** Whether an index is clustered. */
    public static String format(DbIndex index) {
        return NameUtils.formatBoolean(index.isClustered());
    }

    /** A foreign key end's cardinality code as its name. */
    public static String format(int cardinality) {
        // Codes outside 0..3 are written as the number itself; for example, 7 gives "7".
        return cardinality >= 0 && cardinality < CARDINALITIES.length ? CARDINALITIES[cardinality] : String.valueOf(cardinality);
    }
}
