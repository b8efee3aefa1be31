package app.ui;

/**
 * The name of a column data type code in a database (DataTypes); the code itself when the table
 * has no such type.
 */
public class DataTypeFormatter {

    private DataTypeFormatter() {
    }

    public static String format(int code, int database) {
        DataType2 type = DataTypes.forCode(code);
        // An unknown code prints as the number itself, for example 9999 gives "9999".
        return type == null ? String.valueOf(code) : type.nameFor(database);
    }
}
