package app.ui;

/**
 * Export rows of a "Procedure" element: its ID, name and documentation.
 */
public class ProcedureParameterRows extends AttributeHandler {
}
