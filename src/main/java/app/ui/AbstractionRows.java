package app.ui;

/**
 * Export rows of a "Usage" element: its ID, name and documentation.
 */
public class AbstractionRows extends AttributeHandler {
}
