package app.ui;

/**
 * How a table or column name is derived from a class or attribute name: blanks become
 * underscores.
 */
public class NamingRules {

    public String toTableName(String className) {
        return className.replace(' ', '_');
    }

    public String toColumnName(String attributeName) {
        // Column names are trimmed first; table names keep outer blanks, which become underscores.
        return attributeName.trim().replace(' ', '_');
    }
}
