package app.ui;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Scrolls the chosen node of a registered view into sight; reset scrolls the views back to their
 * start.
 */
public class ZoomHandler implements FlowViewListener {
    private final FeatureType useCase;

    private final List views = new ArrayList();

    public ZoomHandler(FeatureType useCase) {
        this.useCase = useCase;
    }

    public void register(FlowView view) {
        views.add(view);
    }

    public void selectionChanged(FlowView view, FlowNode node, FlowNode old, Component component) {
        // A cleared selection (null node) leaves the scroll position alone.
        if (node != null) {
            // The rectangle is in the editor's own coordinates, so it asks for the whole editor to
            // be shown.
            node.editor.scrollRectToVisible(new Rectangle(0, 0, node.editor.getWidth(), node.editor.getHeight()));
        }
    }

    public void reset() {
        // A 1×1 rectangle at the origin scrolls each view back to its top-left corner.
        for (int i = 0; i < views.size(); i++) {
            ((FlowView) views.get(i)).getContentPanel().scrollRectToVisible(new Rectangle(0, 0, 1, 1));
        }
    }
}
