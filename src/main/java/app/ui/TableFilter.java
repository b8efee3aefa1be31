package app.ui;

/**
 * Lets through the tables of a schema that are still in their session.
 */
public class TableFilter {

    public boolean accept(Object object) {
        // Anything that is not a DbTable is rejected before the cast.
        return object instanceof DbTable && ModelUtils2.isActive((DbTable) object);
    }
}
