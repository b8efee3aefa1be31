package app.ui;

/**
 * Export rows of a "EntryPoint" element: its ID, name and documentation.
 */
public class EntryPointHandler extends AttributeHandler {
}
