package app.ui;

/**
 * Export rows of a "DBTrigger" element: its ID, name and documentation.
 */
public class DbTriggerTable extends AttributeHandler {
}
