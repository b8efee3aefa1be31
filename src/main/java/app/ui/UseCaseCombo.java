package app.ui;

import javax.swing.JComboBox;

/**
 * The flow-of-events editor's list of the use case's flows of events (and "Manage...").
 */
class UseCaseCombo extends JComboBox {
    private final FlowEditorPanel panel;

    /**
     * Keeps the panel whose flows of events the list offers.
     */
    UseCaseCombo(FlowEditorPanel panel) {
        this.panel = panel;
    }
}
