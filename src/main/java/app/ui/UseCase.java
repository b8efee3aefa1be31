package app.ui;

/**
 * A flow of events of a use case ("StepContainer") as the flow-of-events editor handles it: its
 * steps and its testing procedures.
 */
public class UseCase extends StepItem {
    public StepBody getSteps() {
        return getBody();
    }

    public ProcedureGroup getProcedures() {
        // Each call wraps the property's collection in a new ProcedureGroup.
        return new ProcedureGroup(getModelPropertyAsMetaModelElementCollection("testingProcedureContainers"));
    }
}
