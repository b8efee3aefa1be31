package app.ui;

/**
 * Export rows of a "RequirementModel" element: its ID, name and documentation.
 */
public class ModelRows extends AttributeHandler {
}
