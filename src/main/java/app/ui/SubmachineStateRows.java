package app.ui;

/**
 * Export rows of a "SubmachineState2" element: its ID, name and documentation.
 */
public class SubmachineStateRows extends AttributeHandler {
}
