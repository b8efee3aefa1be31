package app.ui;

/**
 * The steps of a test case, or the sub-steps of one of them ("steps").
 */
public class ExpectationList {
    private final MetaModelElementCollection list;

    public ExpectationList(MetaModelElementCollection list) {
        this.list = list;
    }

    public ExpectationItem[] getExpectations() {
        // Only the ExpectationItem items of the list. The cast needs itemsOf to return an array of
        // that type.
        return (ExpectationItem[]) ModelElement.itemsOf(list, ExpectationItem.class);
    }
}
