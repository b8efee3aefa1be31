package app.ui;

/**
 * Export rows of a "TestCase" element: its ID, name and documentation.
 */
public class ModelOwnerRows extends AttributeHandler {
}
