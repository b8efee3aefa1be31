package app.ui;

import javax.swing.JTable;

/**
 * Something that shows a table.
 */
interface TableHolder {
    /**
     * The table this holder shows, for callers that act on it.
     */
    JTable getTable();
}
