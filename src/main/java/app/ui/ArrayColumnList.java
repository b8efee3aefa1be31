package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A ColumnList kept in an array list, in the order the columns were added.
 */
public class ArrayColumnList implements ColumnList {
    private final List columns = new ArrayList();

    public void add(Column column) {
        columns.add(column);
    }

    public int size() {
        return columns.size();
    }

    public Column get(int index) {
        // Throws IndexOutOfBoundsException for a bad index; the cast holds because add only
        // accepts columns.
        return (Column) columns.get(index);
    }
}
