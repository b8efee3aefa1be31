package app.ui;

/**
 * Export rows of a "System" element: its ID, name and documentation.
 */
public class ClassifierFlagRows extends AttributeHandler {
}
