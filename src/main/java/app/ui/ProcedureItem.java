package app.ui;

/**
 * A testing procedure of a step ("TestingProcedure"): its "procedure" and "expectedResults" texts.
 */
public class ProcedureItem extends ModelElement {
}
