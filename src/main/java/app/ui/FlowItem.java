package app.ui;

/**
 * An extension of a step ("Extension"): its name, testing procedures and sub-steps.
 */
public class FlowItem extends ModelElement {
    public ProcedureList getProcedures() {
        return new ProcedureList(getModelPropertyAsMetaModelElementCollection("testingProcedures"));
    }

    public ScenarioSteps getSteps() {
        return new ScenarioSteps(getModelPropertyAsMetaModelElementCollection("subSteps"));
    }
}
