package app.ui;

/**
 * A row of a grid diagram: an element and the values of the grid's columns.
 */
public class GridRow {
    private final ModelElement item;
    private final String[] columns;

    public GridRow(ModelElement item, String[] columns) {
        this.item = item;
        this.columns = columns;
    }

    public MatrixItem getItem() {
        return item;
    }

    /** The text of the element's property of column i. */
    public Object getValue(int i) {
        return item.getModelPropertyAsString(columns[i]);
    }
}
