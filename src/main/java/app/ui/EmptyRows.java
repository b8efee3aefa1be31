package app.ui;

/**
 * Export rows of a "ShallowHistory" element: its ID, name and documentation.
 */
public class EmptyRows extends AttributeHandler {
}
