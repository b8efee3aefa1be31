package app.ui;

/**
 * Export rows of a "         "Realization", DependencyRows.class" element: its ID, name and documentation.
 */
public class DependencyRows extends AttributeHandler {
}
