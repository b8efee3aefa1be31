package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Duplicated Operations.
 */
class DuplicatedOperationsListener implements ActionListener {
    private final ModelValidatorFrame frame;

    DuplicatedOperationsListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        frame.projectManager.runDuplicatedOperations();
    }
}
