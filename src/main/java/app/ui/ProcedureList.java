package app.ui;

/**
 * The testing procedures of a step or an extension ("testingProcedures").
 */
public class ProcedureList {
    private final MetaModelElementCollection list;

    public ProcedureList(MetaModelElementCollection list) {
        this.list = list;
    }

    public ProcedureItem[] getItems() {
        // As in ProcedureGroup, the cast needs itemsOf to return a ProcedureItem array.
        return (ProcedureItem[]) ModelElement.itemsOf(list, ProcedureItem.class);
    }
}
