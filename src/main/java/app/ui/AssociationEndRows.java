package app.ui;

/**
 * Export rows of a "Port" element: its ID, name and documentation.
 */
public class AssociationEndRows extends AttributeHandler {
}
