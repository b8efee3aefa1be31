package app.ui;

/**
 * Reads a column type text such as "varchar(20)" or "decimal(10, 2)".
 */
public class DbTypeUtil {
    private DbTypeUtil() {
    }

    /**
     * The data type the text names, with the size it gives (else the given precision and scale);
     * null when no data type has that name.
     */
    public static DataType2 findDataType(String text, ModelSession session, int precision, int scale, DbColumn column) {
        if (text == null) {
            return null;
        }
        String name = text.trim();
        int open = name.indexOf('(');
        if (open > 0 && name.endsWith(")")) {
            String[] sizes = name.substring(open + 1, name.length() - 1).split(",");
            name = name.substring(0, open).trim();
            try {
                precision = Integer.parseInt(sizes[0].trim());
                if (sizes.length > 1) {
                    scale = Integer.parseInt(sizes[1].trim());
                }
            } catch (NumberFormatException e) {
                return null;
            }
        }
        DataType2 type = DataTypes.forName(name);
        return type == null ? null : new DataType2(type, precision, scale);
    }
}
