package app.ui;

/**
 * Export rows of a "ObjectNode" element: its ID, name and documentation.
 */
public class ObjectNodeHandler extends AttributeHandler {
}
