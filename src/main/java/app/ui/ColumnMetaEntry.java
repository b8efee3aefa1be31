package app.ui;

/**
 * An entry of a column's meta list: the foreign key (target) through which the column refers to another table's column (source). Its values are the model properties of the same names.
 */
public class ColumnMetaEntry extends ModelElement implements MetaReference {

    public ColumnMetaEntry() {
    }

    public ForeignKeyElement getTarget() {
        // Throws ClassCastException if the property holds another kind of element.
        return (ForeignKeyElement) getModelPropertyAsMetaModelElement("target");
    }

    public DbColumn getSource() {
        return (DbColumn) getModelPropertyAsMetaModelElement("source");
    }

    /** The table of the column referred to. */
    public DbTable getTable() {
        DbColumn column = getSource();
        // Null when there is no source column or its parent is not a table.
        return column != null && column.getParent() instanceof DbTable ? (DbTable) column.getParent() : null;
    }

    public DbColumn getColumn() {
        // The same value as getSource.
        return getSource();
    }
}
