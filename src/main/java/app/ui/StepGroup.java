package app.ui;

/**
 * The step containers of a use case ("stepContainers"), each a flow of steps.
 */
public class StepGroup {
    private final MetaModelElementCollection list;

    public StepGroup(MetaModelElementCollection list) {
        this.list = list;
    }

    public StepItem[] getItems() {
        return (StepItem[]) ModelElement.itemsOf(list, StepItem.class);
    }
}
