package app.ui;

/**
 * Export rows of a "ValuePin" element: its ID, name and documentation.
 */
public class ValuePinRows extends AttributeHandler {
}
