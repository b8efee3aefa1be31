package app.ui;

/**
 * Resolves an element's texts under the session's name style.
 */
public class NameResolver {
    private static NameResolver instance;

    /**
     * The resolver is a shared singleton, so all callers see one set of table names.
     */
    private final TableNames tableNames = new TableNames();

    /**
     * Synchronized, so concurrent first calls still make a single instance.
     */
    public static synchronized NameResolver getInstance() {
        if (instance == null) {
            instance = new NameResolver();
        }
        return instance;
    }

    /**
     * The row key a type name has in the sheets: the name itself.
     */
    public String resolveKey(String name) {
        return name;
    }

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
        // The pair holds the property name and the text value.format gives for that property.
        return new NamePair(propertyName, value.format(propertyName));
    }

    /**
     * The context names are given in: this resolver.
     */
    public NameResolver getContext() {
        return this;
    }

    /**
     * What names a diagram: this resolver.
     */
    public NameResolver getNameProvider() {
        return this;
    }

    /**
     * The diagram's name as published: its name.
     */
    public String getName(ContentNode diagram) {
        return diagram.getName();
    }
}
