package app.ui;

/**
 * Export rows of a "Transition2" element: its ID, name and documentation.
 */
public class FlowRows extends AttributeHandler {
}
