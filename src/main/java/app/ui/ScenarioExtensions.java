package app.ui;

/**
 * The extensions of a step ("extensions"), each a flow of its own.
 */
public class ScenarioExtensions {
    private final MetaModelElementCollection list;

    public ScenarioExtensions(MetaModelElementCollection list) {
        this.list = list;
    }

    public FlowItem[] getItems() {
        // The flows of the extensions, as an array of FlowItem.
        return (FlowItem[]) ModelElement.itemsOf(list, FlowItem.class);
    }
}
