package app.ui;

/**
 * Export rows of a "ActionTypeUninterpreted" element: its ID, name and documentation.
 */
public class ActionTypeUninterpretedHandler extends AttributeHandler {
}
