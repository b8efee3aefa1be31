package app.ui;

import java.awt.Component;

import javax.swing.JTextArea;

/**
 * Hands what happens in the flow-of-events editor's top view (the steps) on to the panel.
 */
class ViewListener implements FlowViewListener {
    private final FlowEditorPanel panel;

    ViewListener(FlowEditorPanel panel) {
        this.panel = panel;
    }

    public void selectionChanged(FlowView view, FlowNode node, FlowNode old, Component component) {
        panel.onSelectionChanged(view, node, old, component);
    }

    public void nodeChanged(FlowView view, FlowNode node) {
        panel.onNodeChanged(view, node);
    }

    public void nodeStructureChanged(FlowView view, FlowNode node) {
        panel.onNodeStructureChanged(view, node);
    }

    public void textSelectionChanged(FlowView view, JTextArea area) {
        panel.onTextSelectionChanged(view, area);
    }

    public void layoutChanged(FlowView view) {
        panel.relayoutBottomView(view);
    }
}
