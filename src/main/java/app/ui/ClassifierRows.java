package app.ui;

/**
 * Export rows of a "Subsystem" element: its ID, name and documentation.
 */
public class ClassifierRows extends AttributeHandler {
}
