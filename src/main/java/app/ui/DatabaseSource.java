package app.ui;

/**
 * What database code is generated from and for: the session holding the schema and the target
 * database (a DataTypes database code).
 */
public class DatabaseSource {

    private final ModelSession session;
    /**
     * MSSQL until set; setDatabase takes any code without checking it.
     */
    private int database = DataTypes.MSSQL;

    public DatabaseSource(ModelSession session) {
        this.session = session;
    }

    public ModelSession getSession() {
        return session;
    }

    public int getDatabase() {
        return database;
    }

    public void setDatabase(int database) {
        this.database = database;
    }
}
