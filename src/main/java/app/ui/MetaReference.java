package app.ui;

/**
 * A column's reference to another table's column (an entry of its meta list): that table and
 * that column.
 */
public interface MetaReference extends MetaModelElement {
    /**
     * The table the referenced column belongs to.
     */
    DbTable getTable();

    DbColumn getColumn();
}
