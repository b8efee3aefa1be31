package app.ui;

/**
 * Export rows of a "DBView" element: its ID, name and documentation.
 */
public class DbViewTable extends AttributeHandler {
}
