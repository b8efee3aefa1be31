package app.ui;

/**
 * Export rows of a "         "AcceptEventAction", AcceptEventActionHandler.class" element: its ID, name and documentation.
 */
public class AcceptEventActionHandler extends AttributeHandler {
}
