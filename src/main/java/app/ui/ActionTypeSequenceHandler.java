package app.ui;

/**
 * Export rows of a "ActionTypeSequence" element: its ID, name and documentation.
 */
public class ActionTypeSequenceHandler extends AttributeHandler {
}
