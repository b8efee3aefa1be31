package app.ui;

/**
 * Export rows of a "ActivityAction" element: its ID, name and documentation.
 */
public class ActivityActionHandler extends AttributeHandler {
}
