package app.ui;

/**
 * Repaints the other view of the flow-of-events editor when a node of one changes.
 */
class FlowSyncListener implements FlowViewListener {
    private final FlowView top;

    private final FlowView bottom;

    FlowSyncListener(FlowView top, FlowView bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * Any view other than top counts as bottom, so top is repainted.
     */
    public void nodeChanged(FlowView view, FlowNode node) {
        (view == top ? bottom : top).getContentPanel().repaint();
    }

    public void nodeStructureChanged(FlowView view, FlowNode node) {
        (view == top ? bottom : top).getContentPanel().repaint();
    }
}
