package app.ui;

/**
 * Export rows of a "SwimLane" element: its ID, name and documentation.
 */
public class DiagramRows extends AttributeHandler {
}
