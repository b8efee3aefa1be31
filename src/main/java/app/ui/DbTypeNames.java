package app.ui;

/**
 * Column type names and index clustering names as the sheets write them, and their codes.
 */
public class DbTypeNames {
    private static final String[] CLUSTERED = { "Default", "Clustered", "Non-Clustered" };

    private DbTypeNames() {
    }

    /**
     * The code of a data type name; -1 for a blank or unknown name.
     */
    public static int toTypeCode(String name) {
        DataType2 type = name == null ? null : DataTypes.forName(name.trim());
        return type == null ? -1 : type.getCode();
    }

    public static String toTypeName(int code) {
        DataType2 type = DataTypes.forCode(code);
        return type == null ? null : type.getName();
    }

    /**
     * The code of a clustering name (0 for a blank or unknown one).
     */
    public static int toClusteredCode(String name) {
        for (int i = 0; name != null && i < CLUSTERED.length; i++) {
            if (CLUSTERED[i].equalsIgnoreCase(name.trim())) {
                return i;
            }
        }
        return 0;
    }
}
