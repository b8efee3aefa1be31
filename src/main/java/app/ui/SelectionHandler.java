package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the element of the node last chosen in the views of a flow-of-events editor.
 */
public class SelectionHandler {
    private final ModelSession session;

    private final List views = new ArrayList();

    private ModelElement selected;

    public SelectionHandler(ModelSession session) {
        this.session = session;
    }

    public void register(FlowView view) {
        // A view registered twice is kept once.
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    public void clear() {
        views.clear();
        selected = null;
    }

    public void selectionChanged(FlowNode old, FlowNode node) {
        // Only the new node counts; a null node clears the selection.
        selected = node == null ? null : node.item.getElement();
    }

    public ModelElement getSelected() {
        return selected;
    }
}
