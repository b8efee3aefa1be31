/*
 * Holds the elements of one project context as a sorted list, with an id-to-position index for
 * lookups. The list is built on first use from the elements the context returns for the "UseCase"
 * kind, sorted with the label provider; the index is built from that list on demand. refresh
 * re-sorts an existing list with a new provider and drops the index so positions are recomputed
 * from the new order.
 */
package app.ui;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

class SequenceGroup {
    private ProjectContext root;
    private DiagramLabelProvider labelProvider;
    private Vector items;
    private Hashtable index;
    final NavigationControls navigator;

    public SequenceGroup(NavigationControls navigator, ProjectContext root,
                         DiagramLabelProvider labelProvider) {
        this.navigator = navigator;
        initialize(root, labelProvider);
    }

    private void initialize(ProjectContext root,
                            DiagramLabelProvider labelProvider) {
        setRoot(root);
        setLabelProvider(labelProvider);
    }

    private void setRoot(ProjectContext root) {
        this.root = root;
    }

    private ProjectContext getRoot() {
        return root;
    }

    private void setLabelProvider(DiagramLabelProvider labelProvider) {
        this.labelProvider = labelProvider;
    }

    private DiagramLabelProvider getLabelProvider() {
        return labelProvider;
    }

    private void setItems(Vector items) {
        this.items = items;
    }

    private Vector getItems(boolean lazy) {
        if (items == null && lazy) {
            setItems(buildItems(getRoot(), getLabelProvider()));
        }
        return items;
    }

    private void setIndex(Hashtable index) {
        this.index = index;
    }

    private Hashtable getIndex() {
        if (index == null) {
            setIndex(buildIndex());
        }
        return index;
    }

    private Vector buildItems(ProjectContext root,
                              DiagramLabelProvider labelProvider) {
        Vector result = new Vector();
        Iterator diagramkIter = root.getModelElements().iterate(
            "UseCase");
        while (diagramkIter.hasNext()) {
            MatrixItem item = (MatrixItem)diagramkIter.next();
            result.add(new SequenceItem(navigator, item));
        }
        // Clearing first makes the sort use freshly formatted labels rather than ones cached
        // earlier.
        labelProvider.clearCache();
        Collections.sort(result, labelProvider);
        return result;
    }

    private Hashtable buildIndex() {
        Hashtable result = new Hashtable();
        Vector items = getItems(true);
        // Starts at -1 and pre-increments, so the first item maps to 0 and each id maps to its
        // list position; a repeated id keeps the last position.
        int counter = -1;
        for (int i = 0, n = items.size(); i < n; i++) {
            SequenceItem item = (SequenceItem)items.get(i);
            result.put(item.getItem().getId(), new Integer(++counter));
        }
        return result;
    }

    int indexOf(FeatureType diagram) {
        // Matches by id only, so any object sharing an item's id finds that item's position; an
        // unknown id gives -1.
        Integer result = (Integer)getIndex().get(diagram.getId());
        if (result != null) {
            return result.intValue();
        }
        return -1;
    }

    SequenceItem getItem(int index) {
        return (SequenceItem)getItems(true).get(index);
    }

    int size() {
        return getItems(true).size();
    }

    void refresh(DiagramLabelProvider labelProvider) {
        setLabelProvider(labelProvider);
        Vector items = getItems(false);
        if (items != null) {
            labelProvider.clearCache();
            Collections.sort(items, labelProvider);
            // The index holds positions from the old order, so it is dropped and rebuilt on the
            // next lookup.
            setIndex(null);
        }
    }
}

//
// Local Variables:
// mode: java
// End:
//
