package app.ui;

/**
 * Export rows of a "ActionTypeTerminate" element: its ID, name and documentation.
 */
public class ActionTypeTerminateHandler extends AttributeHandler {
}
