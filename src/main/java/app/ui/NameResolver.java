package app.ui;

/**
 * Resolves an element's texts under the session's name style.
 */
public class NameResolver {
    private final TableNames tableNames = new TableNames();

    /**
     * The table names given for classes, which a class-to-table sync uses instead of derived ones.
     */
    public TableNames getTableNames() {
        return tableNames;
    }

    /**
     * The property's text under the style; styles other than "Realname" show the texts as stored.
     */
    public NamePair resolve(NameValue value, String style, String propertyName) {
        return new NamePair(propertyName, value.format(propertyName));
    }
}
