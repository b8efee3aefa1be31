package app.ui;

/**
 * A column's data type ({@link DataTypes}) by name, and its name as the Excel layout writes it.
 */
public class DbTypeUtil {
    private DbTypeUtil() {
    }

    /** The type's name, null for no type. */
    public static String typeName(DataType2 type, ModelElement column) {
        return type == null ? null : type.nameFor(0);
    }

    /** The data type of that name (any case), null for none. */
    public static DataType2 findDataType(String name, ModelSession session, int database, int flags, DbColumn column) {
        return name == null ? null : DataTypes.forName(name.trim());
    }
}
