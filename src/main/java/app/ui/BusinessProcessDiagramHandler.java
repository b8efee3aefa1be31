/*
 * Exports business process diagrams. Pool and lane shapes are named as the handled types. The
 * table built by the base handler gets one extra trailing column holding the diagram's process
 * name. Private helpers copy an array into a new array one longer, with the new value at the end.
 */
package app.ui;

/**
 * Export handler for business process diagrams.
 */

public class BusinessProcessDiagramHandler extends BaseDiagramHandler {
    @Override
    protected String[] getHandledTypes() {
        return new String[] { "BPPool", "BPLane" };
    }


    /**
     * Adds a "Bpmn Id" column holding the process name of the diagram.
     */
    @Override
    public ExportTable createTable(ContentNode node, ExportContext context) {
        // The node is cast to ProcessDiagram below, so any other node type passed here throws
        // ClassCastException.
        ExportTable table = super.createTable(node, context);

        // Headers and values are each extended by one, so "Bpmn Id" and the process name share the
        // last index; for example, four headers and four values become five each.
        table.setColumns(appendString(table.getHeaders(), "Bpmn Id"));
        table.setValues(appendObject(table.getValues(), ((ProcessDiagram) node).getProcessName()));

        return table;
    }

    private String[] appendString(String[] strings, String value) {
        int len = strings.length;
        String[] newStrings = new String[len + 1];
        System.arraycopy(strings, 0, newStrings, 0, len);
        newStrings[len] = value;
        return newStrings;
    }

    private Object[] appendObject(Object[] objects, Object value) {
        int len = objects.length;
        Object[] newObjects = new Object[len + 1];
        System.arraycopy(objects, 0, newObjects, 0, len);
        newObjects[len] = value;
        return newObjects;
    }

    private boolean[] appendBoolean(boolean[] flag, boolean value) {
        int len = flag.length;
        boolean[] newFlag = new boolean[len + 1];
        System.arraycopy(flag, 0, newFlag, 0, len);
        newFlag[len] = value;
        return newFlag;

    }
}
