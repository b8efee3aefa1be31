package app.ui;

/**
 * The value of one column in a record ("column" and "value" properties).
 */
public class EntityRecordCell extends ModelElement {
    public EntityRecordCell() {
    }

    public DbColumn getColumn() {
        // The cast fails if "column" holds anything but a DbColumn.
        return (DbColumn) getModelPropertyAsMetaModelElement("column");
    }
}
