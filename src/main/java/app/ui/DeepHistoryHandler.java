package app.ui;

/**
 * Export rows of a "DeepHistory" element: its ID, name and documentation.
 */
public class DeepHistoryHandler extends AttributeHandler {
}
