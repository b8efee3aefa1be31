package app.ui;

/**
 * A business process task or sub-process: its procedures.
 */
public abstract class BpTask extends ModelElement {
    public ActionList getActionList(boolean create) {
        MetaModelElementCollection list = list("bpProcedures", create);
        // A missing list gives null rather than an empty wrapper.
        return list == null ? null : new ActionList(list);
    }
}
