package app.ui;

/**
 * A row of a grid diagram: an element and the values of the grid's columns.
 */
public class GridRow {
    private final ModelElement item;
    private final String[] columns;

    public GridRow(ModelElement item, String[] columns) {
        this.item = item;
        // Held as given; index i here is the grid's column i, one less than the table column.
        this.columns = columns;
    }

    public MatrixItem getItem() {
        return item;
    }

    /** The text of the element's property of column i. */
    public Object getValue(int i) {
        // A missing property gives null here, and the cell then falls back to the element's text
        // for that name.
        ModelProperty property = item.getModelPropertyByName(columns[i]);
        Object value = property == null ? null : property.getValueAsObject();
        // Element and collection values are wrapped so the cell can open them; every other value
        // becomes text.
        if (value instanceof ModelElement || value instanceof MetaModelElementCollection) {
            return new ModelElementValue(property);
        }
        return item.getModelPropertyAsString(columns[i]);
    }
}
