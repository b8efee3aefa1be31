package app.ui;

import java.awt.Component;

/**
 * A node of a view of the flow-of-events editor: one step or extension (its item), the text area
 * that edits it and its view; its viewContainer is the container of the view it is attached to.
 */
public class FlowNode {
    final FlowItem item;

    final StyledTextArea editor;

    final ExtensionView view;

    FlowInfoContainer viewContainer;

    FlowView flowView;

    FlowNode(FlowItem item, ExtensionView view) {
        this.item = item;
        this.view = view;
        this.editor = view.editor;
        // Ties the item to this area, so item.apply reads this node's text. A later node on the
        // same item takes it over.
        item.text = editor;
    }

    /** The item shown at the component: the node's own item. */
    public FlowItem itemAt(Component component) {
        // The component is not looked at.
        return item;
    }

    public void attachTo(FlowView flowView) {
        this.flowView = flowView;
        // The container is taken at attach time.
        this.viewContainer = flowView.getContainer();
    }
}
