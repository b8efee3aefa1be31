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

    /** The flows of events, as the flow-of-events editor lists them. */
    public UseCase[] getUseCaseArray() {
        // The cast needs itemsOf to build a UseCase[] array.
        return (UseCase[]) ModelElement.itemsOf(list, UseCase.class);
    }

    public ModelElement[] toMetaModelElementArray() {
        return list.toMetaModelElementArray();
    }

    public boolean containsMetaModelElement(MetaElement element) {
        // Meta elements that are not ModelElements are never contained.
        return element instanceof ModelElement && list.contains((ModelElement) element);
    }

    public int metaModelElementCount() {
        return list.metaModelElementCount();
    }

    public void addMetaModelElement(ModelElement element) {
        list.addMetaModelElement(element);
    }
}
