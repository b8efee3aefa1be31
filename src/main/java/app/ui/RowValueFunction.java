package app.ui;

/**
 * Gives a table row its new value.
 */
interface RowValueFunction {
    /**
     * Returns the value to set for the given row.
     */
    Object computeValue(TableRow row);
}
