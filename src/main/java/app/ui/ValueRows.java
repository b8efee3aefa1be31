package app.ui;

/**
 * Export rows of a "Slot" element: its ID, name and documentation.
 */
public class ValueRows extends AttributeHandler {
}
