package app.ui;

/**
 * An entry of a column's meta list: the foreign key (target) through which the column refers to another table's column (source). Its values are the model properties of the same names.
 */
public class ColumnMetaEntry extends ModelElement {

    public ColumnMetaEntry() {
    }

    public ForeignKeyElement getTarget() {
        return (ForeignKeyElement) getModelPropertyAsMetaModelElement("target");
    }

    public DbColumn getSource() {
        return (DbColumn) getModelPropertyAsMetaModelElement("source");
    }
}
