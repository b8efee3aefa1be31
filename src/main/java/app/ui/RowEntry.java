package app.ui;

/**
 * A row of a decision table's label column, or one of its rules: the element it shows.
 */
class RowEntry {
    final ModelElement element;

    RowEntry(ModelElement element) {
        this.element = element;
    }

    ModelElement getElement() {
        return element;
    }

    /**
     * Any element that is not a ColumnElement is a label-column row.
     */
    boolean isRule() {
        return element instanceof ColumnElement;
    }
}
