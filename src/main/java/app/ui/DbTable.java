package app.ui;

/**
 * A "DBTable" of the schema; its "DBColumn" children are its columns.
 */
public class DbTable extends DbObject {

    public DbTable() {
    }
}
