package app.ui;

/**
 * A step of a use case's flow ("Step"): its name, testing procedures, sub-steps and extensions.
 */
public class ScenarioItem extends ModelElement {
    public ProcedureList getProcedures() {
        // Always wraps the testing procedures; unlike the others, it has no create flag.
        return new ProcedureList(getModelPropertyAsMetaModelElementCollection("testingProcedures"));
    }

    public ScenarioSteps getSteps(boolean create) {
        // When no collection comes back, null is returned, not an empty wrapper.
        MetaModelElementCollection list = list("steps", create);
        return list == null ? null : new ScenarioSteps(list);
    }

    public ScenarioExtensions getExtensions(boolean create) {
        MetaModelElementCollection list = list("extensions", create);
        return list == null ? null : new ScenarioExtensions(list);
    }
}
