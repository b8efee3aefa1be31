package app.ui;

/**
 * Export rows of a "         "SendSignalAction", ActivityRows.class" element: its ID, name and documentation.
 */
public class ActivityRows extends AttributeHandler {
}
