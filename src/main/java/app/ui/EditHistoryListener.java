package app.ui;

/**
 * Brings the flow-of-events editor's buttons up to date when its edit history changes.
 */
class EditHistoryListener {
    private final FlowEditorPanel panel;

    EditHistoryListener(FlowEditorPanel panel) {
        this.panel = panel;
    }

    void historyChanged(EditHistory history) {
        panel.refreshControls();
    }
}
