package app.ui;

/**
 * A testing procedure of a flow of events ("TestingProcedureContainer").
 */
public class Procedure extends ModelElement {
}
