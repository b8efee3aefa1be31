package app.ui;

/**
 * Export rows of a "InitialState" element: its ID, name and documentation.
 */
public class InitialStateHandler extends AttributeHandler {
}
