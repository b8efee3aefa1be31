package app.ui;

/**
 * Export rows of a "ProcedureParameter" element: its ID, name and documentation.
 */
public class ProcedureParamTypeRows extends AttributeHandler {
}
