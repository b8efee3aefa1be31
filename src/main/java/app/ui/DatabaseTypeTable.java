package app.ui;

/**
 * The databases a project can be set to, DATABASE_NAMES[i] naming DATABASE_TYPES[i] (the
 * DataTypes database codes; 1 is Generic).
 */
public class DatabaseTypeTable {
    /**
     * Keep both arrays the same length and order; names are found by index.
     */
    public static final int[] DATABASE_TYPES = {DataTypes.MYSQL, DataTypes.MSSQL, DataTypes.ORACLE, DataTypes.SQLITE,
            DataTypes.DB2};

    public static final String[] DATABASE_NAMES = {"MySQL", "MS SQL Server", "Oracle", "SQLite", "DB2"};

    private DatabaseTypeTable() {
    }
}
