package app.ui;

/**
 * The steps of a business process procedure or of one of its steps ("bpProcedureSteps", "steps").
 */
public class StepBlock {
    private final MetaModelElementCollection list;

    public StepBlock(MetaModelElementCollection list) {
        this.list = list;
    }

    public OptionItem[] getSteps() {
        // The cast needs itemsOf to build an OptionItem[] array.
        return (OptionItem[]) ModelElement.itemsOf(list, OptionItem.class);
    }
}
