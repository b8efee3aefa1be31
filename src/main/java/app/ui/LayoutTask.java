package app.ui;

/**
 * Puts the divider between the flow-of-events editor's steps and extensions at 80% of its height
 * once the panel has its size.
 */
class LayoutTask implements Runnable {
    private final FlowEditorPanel panel;

    LayoutTask(FlowEditorPanel panel) {
        this.panel = panel;
    }

    public void run() {
        panel.splitPane.setDividerLocation(0.8D);
    }
}
