package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Shows the flow of events chosen in the flow-of-events editor's list. Managing the flows
 * ("Manage...") is not part of this program: the list goes back to the flow shown.
 */
class UseCaseSelectionListener implements ActionListener {
    private final FlowEditorPanel panel;

    UseCaseSelectionListener(FlowEditorPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        Object chosen = panel.useCaseBox.getSelectedItem();
        // A String item is the "Manage..." entry. The selection goes back to the flow shown before
        // the message is displayed.
        if (chosen instanceof String) {
            panel.useCaseBox.setSelectedItem(panel.currentUseCase);
            JOptionPane.showMessageDialog(panel.getComponent(),
                    Messages.getInstance().translate("Managing flows of events is not part of this program."));
            return;
        }
        // Any other item is a flow of events and is shown.
        panel.onUseCaseSelected();
    }
}
