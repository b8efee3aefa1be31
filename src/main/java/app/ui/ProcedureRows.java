package app.ui;

/**
 * Export rows of a "ProcedureContainer" element: its ID, name and documentation.
 */
public class ProcedureRows extends AttributeHandler {
}
