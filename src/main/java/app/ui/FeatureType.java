package app.ui;

/**
 * A use case ("UseCase"): its requirements, rank, justification and the other values the use-case
 * tools read and write.
 */
public class FeatureType extends ModelElement {
    public StepGroup getStepGroup(boolean create) {
        MetaModelElementCollection list = list("stepContainers", create);
        return list == null ? null : new StepGroup(list);
    }

    public RequirementSet getRequirementSet() {
        return new RequirementSet(getModelPropertyAsMetaModelElementCollection("requirements"));
    }
}
