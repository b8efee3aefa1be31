package app.ui;

/**
 * The procedures of a business process task or sub-process ("bpProcedures").
 */
public class ActionList {
    private final MetaModelElementCollection list;

    public ActionList(MetaModelElementCollection list) {
        this.list = list;
    }

    public ActionItem[] getActions() {
        // The cast relies on itemsOf building an array of the class passed in.
        return (ActionItem[]) ModelElement.itemsOf(list, ActionItem.class);
    }
}
