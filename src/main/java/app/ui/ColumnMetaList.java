package app.ui;

/**
 * The {@link ColumnMetaEntry} list of a database column.
 */
public class ColumnMetaList extends ElementCollection {
    /**
     * Adds nothing to ElementCollection but its type.
     */
    public ColumnMetaList() {
    }
}
