package app.ui;

/**
 * An element of a database schema (a "DBTable", "DBColumn", "DBForeignKey" or "DBIndex" of the
 * model), as the schema validators read it.
 */
public class DbObject extends ModelElement {

    /**
     * Adds nothing to ModelElement; the type marks schema elements.
     */
    public DbObject() {
    }
}
