package app.ui;

/**
 * Export rows of a "ActionTypeReturn" element: its ID, name and documentation.
 */
public class ActionTypeReturnHandler extends AttributeHandler {
}
