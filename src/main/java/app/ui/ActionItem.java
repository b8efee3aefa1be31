package app.ui;

/**
 * A procedure of a business process task ("BPProcedure"): its steps.
 */
public class ActionItem extends ModelElement {
    /** As an entry of the flow-of-events editor's tool-bar menu: its action and menu item. */
    FlowAction action;

    javax.swing.JMenuItem menuItem;

    public ActionItem() {
    }

    public ActionItem(FlowAction action, javax.swing.JMenuItem menuItem) {
        this.action = action;
        this.menuItem = menuItem;
    }

    public StepBlock getSteps(boolean create) {
        MetaModelElementCollection list = list("bpProcedureSteps", create);
        // With create false the list may be missing, and then null is returned, not an empty
        // block.
        return list == null ? null : new StepBlock(list);
    }
}
