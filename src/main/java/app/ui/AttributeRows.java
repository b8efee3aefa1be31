package app.ui;

/**
 * Export rows of a "Attribute" element: its ID, name and documentation.
 */
public class AttributeRows extends AttributeHandler {
}
