package app.ui;

/**
 * The texts of a table's integer "type" and an index's clustered flag in the Excel layout.
 */
public class DbTypeNames {
    private DbTypeNames() {
    }

    public static String toTypeName(int code) {
        return String.valueOf(code);
    }

    public static int toTypeCode(String name) {
        DataType2 type = name == null ? null : DataTypes.forName(name.trim());
        return type != null ? type.getCode() : CodeNames.toCode(new String[0], name);
    }

    /** 1 for a clustered index ("true" or "Yes"), else 0. */
    public static int toClusteredCode(String text) {
        return "true".equalsIgnoreCase(text) || "Yes".equalsIgnoreCase(text) ? 1 : 0;
    }
}
