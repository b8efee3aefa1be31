package app.ui;

/**
 * Export rows of a "Dependency" element: its ID, name and documentation.
 */
public class DependencyHandler extends AttributeHandler {
}
