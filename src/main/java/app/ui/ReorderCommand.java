package app.ui;

/**
 * A new order of an element's children, recorded before it happens.
 */
public class ReorderCommand implements CommandItem {
    private final ModelElement container;
    private final ModelElement[] before;
    private ModelElement[] after;

    /**
     * Keeps the order as it is now, so construct it before the children are reordered.
     */
    public ReorderCommand(ContainerElement container) {
        this.container = (ModelElement) container;
        this.before = this.container.toChildrenArray();
    }

    public String getName() {
        return "Reorder";
    }

    public void undo() {
        // The current order is kept for redo before the old one is put back.
        after = container.toChildrenArray();
        reorder(before);
    }

    public void redo() {
        reorder(after);
    }

    private void reorder(ModelElement[] order) {
        // A fresh collection each time; the arrays kept here are not passed on.
        CompositeElement children = new CompositeCollection(order.length);
        for (int i = 0; i < order.length; i++) {
            children.addMetaModelElement(order[i]);
        }
        container.reorderChildren(children);
    }
}
