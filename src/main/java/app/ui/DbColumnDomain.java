package app.ui;

/**
 * A column domain of an ER model ("DBColumnDomain"): the settings a column takes from it, read as
 * a column's.
 */
public class DbColumnDomain extends DbColumn {

    /**
     * Adds nothing; the DbColumn constructor sets the same unset defaults.
     */
    public DbColumnDomain() {
    }
}
