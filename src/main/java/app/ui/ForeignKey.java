package app.ui;

/**
 * A foreign key seen from its tables: the table that owns it and the table it references.
 */
public interface ForeignKey {
    /**
     * The table holding the key. ForeignKeyElement shows how it is found.
     */
    NamedElement getOwnerTable();

    NamedElement getReferencedTable();
}
