package app.ui;

/**
 * The store of the records a project database keeps beside its model tables. It always works on
 * the project database itself, also when the project keeps a diff database.
 */
public class RecordStore {

    /**
     * Only the project database is kept. No diff connection is taken.
     */
    private final ProjectDatabase database;

    public RecordStore(ProjectDatabase database) {
        this.database = database;
    }
}
