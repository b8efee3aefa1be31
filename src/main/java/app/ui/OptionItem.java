package app.ui;

/**
 * A step of a business process procedure ("BPProcedureStep"): its name and sub-steps.
 */
public class OptionItem extends ModelElement {
    public StepBlock getSteps(boolean create) {
        MetaModelElementCollection list = list("steps", create);
        // Without create, a missing steps list gives null rather than an empty block.
        return list == null ? null : new StepBlock(list);
    }
}
