package app.ui;

/**
 * Export rows of a "Terminate" element: its ID, name and documentation.
 */
public class BlankRows extends AttributeHandler {
}
