package app.ui;

/**
 * Model type names of database elements.
 */
public class DbTypeConstants {
    public static final String DB_COLUMN = "DBColumn";
    public static final String DB_INDEX = "DBIndex";
    public static final String DB_DOMAIN = "DBColumnDomain";
}
