package app.ui;

/**
 * Export rows of a "Activity" element: its ID, name and documentation.
 */
public class ActivityHandler extends AttributeHandler {
}
