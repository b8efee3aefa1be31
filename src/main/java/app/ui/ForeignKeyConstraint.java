package app.ui;

/**
 * A column's foreign key constraint ("DBForeignKeyConstraint"): the column it refers to.
 */
public class ForeignKeyConstraint extends ModelElement {
    public ForeignKeyConstraint() {
    }

    public DbColumn getReferencedColumn() {
        // The cast throws if refColumn holds anything but a DbColumn.
        return (DbColumn) getModelPropertyAsMetaModelElement("refColumn");
    }
}
