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

    /**
     * The data type of that name (any case), null for none; a size after the name, as in
     * "varchar(20)" or "decimal(10, 2)", is its precision and scale (else the given ones).
     */
    public static DataType2 findDataType(String name, ModelSession session, int precision, int scale, DbColumn column) {
        if (name == null) {
            return null;
        }
        String typeName = name.trim();
        int open = typeName.indexOf('(');
        if (open > 0 && typeName.endsWith(")")) {
            String[] sizes = typeName.substring(open + 1, typeName.length() - 1).split(",");
            typeName = typeName.substring(0, open).trim();
            try {
                precision = Integer.parseInt(sizes[0].trim());
                if (sizes.length > 1) {
                    scale = Integer.parseInt(sizes[1].trim());
                }
            } catch (NumberFormatException e) {
                return null;
            }
        }
        DataType2 type = DataTypes.forName(typeName);
        return type == null ? null : new DataType2(type, precision, scale);
    }
}
