package app.ui;

/**
 * Maps attributes of a class to the columns of its table.
 */
public abstract class ColumnMapper {

    /**
     * Null until setChangeTracker is called; subclasses read it directly.
     */
    protected ChangeTracker changeTracker;

    public void setChangeTracker(ChangeTracker changeTracker) {
        this.changeTracker = changeTracker;
    }

    /**
     * The column the attribute maps to, made or updated.
     *
     * @param rename whether an existing column takes the attribute's derived name
     * @param primaryKey whether the column is part of the primary key
     */
    public abstract ModelElement mapAttribute(AttributeElement attribute, ModelElement classElement, boolean rename,
            boolean primaryKey);
}
