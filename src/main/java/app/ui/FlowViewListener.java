package app.ui;

import java.awt.Component;

import javax.swing.JTextArea;

/**
 * Told of what happens in a view of the flow-of-events editor; each method does nothing unless
 * overridden.
 */
public interface FlowViewListener {
    /** node is the newly selected node, old the one selected before; component is the one clicked. */
    default void selectionChanged(FlowView view, FlowNode node, FlowNode old, Component component) {
    }

    /** The text of a node changed. */
    default void nodeChanged(FlowView view, FlowNode node) {
    }

    /** A node was added, removed or moved. */
    default void nodeStructureChanged(FlowView view, FlowNode node) {
    }

    /**
     * The selection inside a node's text area changed; area is the text area whose selection
     * moved.
     */
    default void textSelectionChanged(FlowView view, JTextArea area) {
    }

    /** The view's nodes were laid out anew. */
    default void layoutChanged(FlowView view) {
    }
}
