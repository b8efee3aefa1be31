package app.ui;

/**
 * Export rows of a "ActionTypeDestroy" element: its ID, name and documentation.
 */
public class ActionTypeDestroyHandler extends AttributeHandler {
}
