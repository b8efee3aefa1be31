package app.ui;

/**
 * The steps of a step container ("steps").
 */
public class StepBody {
    private final MetaModelElementCollection list;

    public StepBody(MetaModelElementCollection list) {
        this.list = list;
    }

    public ScenarioItem[] getSteps() {
        return (ScenarioItem[]) ModelElement.itemsOf(list, ScenarioItem.class);
    }

    public void addMetaModelElement(ModelElement element) {
        // Adds to the collection this body was made with.
        list.addMetaModelElement(element);
    }
}
