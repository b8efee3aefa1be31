package app.ui;

/**
 * The testing procedures of a flow of events ("testingProcedureContainers").
 */
public class ProcedureGroup {
    private final MetaModelElementCollection list;

    public ProcedureGroup(MetaModelElementCollection list) {
        this.list = list;
    }

    public Procedure[] getProcedureArray() {
        // The cast holds only if itemsOf builds an array of Procedure; an Object array would throw
        // ClassCastException.
        return (Procedure[]) ModelElement.itemsOf(list, Procedure.class);
    }

    public void addMetaModelElement(ModelElement element) {
        list.addMetaModelElement(element);
    }
}
