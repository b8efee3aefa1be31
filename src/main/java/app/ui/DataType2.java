package app.ui;

import java.util.Map;

/**
 * A column data type: its code, its own name and the name each database gives it.
 */
public class DataType2 {

    private final int code;
    private final String name;
    private final Map names;
    /**
     * -1 means no size is given. The shared table entries keep it.
     */
    private int precision = -1;
    private int scale;

    DataType2(int code, String name, Map names) {
        this.code = code;
        this.name = name;
        this.names = names;
    }

    /**
     * The type with the size a column gives it: its precision (length), -1 for none, and scale.
     */
    DataType2(DataType2 type, int precision, int scale) {
        // Shares the code, name and database-name map of the table entry; only the size differs.
        this(type.code, type.name, type.names);
        this.precision = precision;
        this.scale = scale;
    }

    public String getName() {
        return name;
    }

    public int getPrecision() {
        return precision;
    }

    public int getScale() {
        return scale;
    }

    public int getCode() {
        return code;
    }

    /**
     * The type's name in the given database (a DataTypes database code); its own name when that
     * database names it so too.
     */
    public String nameFor(int database) {
        // Keys are Integer database codes as DataTypes reads them. For example, an entry 16=NUMBER
        // gives NUMBER for ORACLE (16) and the type's own name for every other database.
        String databaseName = (String) names.get(Integer.valueOf(database));
        return databaseName == null ? name : databaseName;
    }
}
