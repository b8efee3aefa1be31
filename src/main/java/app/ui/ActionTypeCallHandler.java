package app.ui;

/**
 * Export rows of a "ActionTypeCall" element: its ID, name and documentation.
 */
public class ActionTypeCallHandler extends AttributeHandler {
}
