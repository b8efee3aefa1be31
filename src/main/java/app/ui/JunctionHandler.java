package app.ui;

/**
 * Export rows of a "Junction" element: its ID, name and documentation.
 */
public class JunctionHandler extends AttributeHandler {
}
