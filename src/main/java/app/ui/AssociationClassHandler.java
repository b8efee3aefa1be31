package app.ui;

/**
 * Export rows of a "         "AssociationClass", AssociationClassHandler.class" element: its ID, name and documentation.
 */
public class AssociationClassHandler extends AttributeHandler {
}
