package app.ui;

/**
 * Export rows of a "ProcedureResultSet" element: its ID, name and documentation.
 */
public class ResultSetColumnRows extends AttributeHandler {
}
