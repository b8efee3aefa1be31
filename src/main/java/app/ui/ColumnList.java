package app.ui;

/**
 * The ordered columns of a RelationshipEditor's table.
 */
public interface ColumnList {
    /**
     * Index order of get is the table's column order.
     */
    void add(Column column);

    int size();

    Column get(int index);
}
