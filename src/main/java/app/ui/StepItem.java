package app.ui;

/**
 * A use case's step container ("StepContainer"): a flow of events and its steps.
 */
public class StepItem extends ModelElement {
    public StepBody getBody() {
        // Returns a new wrapper on each call, over the "steps" collection.
        return new StepBody(getModelPropertyAsMetaModelElementCollection("steps"));
    }
}
