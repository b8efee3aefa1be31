package app.ui;

/**
 * A procedure of a business process task ("BPProcedure"): its steps.
 */
public class ActionItem extends ModelElement {
    public StepBlock getSteps(boolean create) {
        MetaModelElementCollection list = list("bpProcedureSteps", create);
        return list == null ? null : new StepBlock(list);
    }
}
