package app.ui;

/**
 * Export rows of a "         "BPAssociation", BpAssociationHandler.class" element: its ID, name and documentation.
 */
public class BpAssociationHandler extends AttributeHandler {
}
