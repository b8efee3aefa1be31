package app.ui;

import javax.swing.JComboBox;

/**
 * The flow-of-events editor's list of the flow's testing procedures, after "(Hide testing
 * procedures)".
 */
class ProcedureCombo extends JComboBox {
    private final FlowEditorPanel panel;

    ProcedureCombo(FlowEditorPanel panel) {
        this.panel = panel;
    }
}
