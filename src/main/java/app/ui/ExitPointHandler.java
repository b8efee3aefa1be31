package app.ui;

/**
 * Export rows of a "ExitPoint" element: its ID, name and documentation.
 */
public class ExitPointHandler extends AttributeHandler {
}
