package app.ui;

/**
 * The sub-steps of a step ("steps") or of an extension ("subSteps").
 */
public class ScenarioSteps {
    private final MetaModelElementCollection list;

    public ScenarioSteps(MetaModelElementCollection list) {
        this.list = list;
    }

    public ScenarioItem[] getSteps() {
        return (ScenarioItem[]) ModelElement.itemsOf(list, ScenarioItem.class);
    }

    /**
     * Same as getSteps: both return the sub-steps.
     */
    public ScenarioItem[] getItems() {
        return getSteps();
    }
}
