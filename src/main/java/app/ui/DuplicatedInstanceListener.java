package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Duplicated Instance.
 */
class DuplicatedInstanceListener implements ActionListener {
    private final ModelValidatorFrame frame;

    DuplicatedInstanceListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        frame.projectManager.runDuplicatedInstance();
    }
}
