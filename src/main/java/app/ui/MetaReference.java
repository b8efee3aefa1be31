package app.ui;

/**
 * An entry of a column's meta list: the table whose foreign key it belongs to and the column it
 * refers to.
 */
public interface MetaReference extends MetaModelElement {
    DbTable getTable();

    DbColumn getColumn();
}
