package app.ui;

/**
 * Export rows of a "DBTriggerContainer" element: its ID, name and documentation.
 */
public class DbTriggerContainerTable extends AttributeHandler {
}
