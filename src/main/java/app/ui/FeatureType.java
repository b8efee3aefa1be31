package app.ui;

/**
 * A use case ("UseCase"): its requirements, rank, justification and the other values the use-case
 * tools read and write.
 */
public class FeatureType extends ModelElement {
    public RequirementSet getRequirementSet() {
        return new RequirementSet(getModelPropertyAsMetaModelElementCollection("requirements"));
    }
}
