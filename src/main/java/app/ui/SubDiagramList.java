/*
 * List of an owner's sub-diagrams sorted by name, reloaded from the owner by refresh, with typed
 * accessors for the selection.
 */
package app.ui;

import java.util.Arrays;

import javax.swing.JList;

class SubDiagramList extends JList {
    private final SubDiagramOwner diagram;

    public SubDiagramList(SubDiagramOwner diagram) {
        this.diagram = diagram;
        setCellRenderer(new SubDiagramCellRenderer(this));
        populate();
    }

    public void select(ContentNode node) {
        // The true argument also scrolls the list so the node becomes visible.
        setSelectedValue(node, true);
    }

    public ContentNode getSelectedDiagram() {
        return (ContentNode)super.getSelectedValue();
    }

    public ContentNode[] getSelectedDiagrams() {
        // Copies the selection into a ContentNode array in the same order; a null selection array
        // gives null.
        Object[] objectArray = (Object[])super.getSelectedValues();
        if (objectArray == null) {
            return null;
        }
        int length = objectArray.length;
        ContentNode[] selected = new ContentNode[length];
        for (int i = length - 1; i >= 0; --i) {
            selected[i] = (ContentNode)objectArray[i];
        }
        return selected;
    }

    private void populate() {
        ContentNode[] diagramArray = diagram.toSubDiagramArray();
        // A null array from the owner is shown as an empty list.
        if (diagramArray != null) {
            Arrays.sort(diagramArray, new NameComparator(this));
        }
        else {
            diagramArray = new ContentNode[0];
        }
        super.setListData(diagramArray);
    }

    public void refresh() {
        populate();
    }
}

//
// Local Variables:
// mode: java
// End:
//
