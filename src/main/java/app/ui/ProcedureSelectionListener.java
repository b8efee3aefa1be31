package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Keeps on the diagram whether testing procedures are shown, as chosen in the flow-of-events
 * editor's procedure list. Managing the procedures ("Manage...") is not part of this program.
 */
class ProcedureSelectionListener implements ActionListener {
    private final FlowEditorPanel panel;

    private final EditHistory history;

    ProcedureSelectionListener(FlowEditorPanel panel, EditHistory history) {
        this.panel = panel;
        this.history = history;
    }

    public void actionPerformed(ActionEvent e) {
        // Skips events raised while the panel fills or resets the list itself.
        if (panel.updating) {
            return;
        }
        Object chosen = panel.procedureBox.getSelectedItem();
        if (panel.manageLabel.equals(chosen)) {
            // The manage entry is never kept as the choice; the list goes back to its first entry.
            panel.procedureBox.setSelectedIndex(0);
            JOptionPane.showMessageDialog(panel.getComponent(),
                    Messages.getInstance().translate("Managing testing procedures is not part of this program."));
            return;
        }
        // Shown when a procedure is picked, hidden when none is.
        panel.owner.setTestingProceduresShown(panel.getSelectedProcedure() != null);
    }
}
