package app.ui;

/**
 * Export rows of a "Association" element: its ID, name and documentation.
 */
public class AssociationHandler extends AttributeHandler {
}
