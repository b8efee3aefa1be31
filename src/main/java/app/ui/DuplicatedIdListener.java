package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Duplicated Id.
 */
class DuplicatedIdListener implements ActionListener {
    private final ModelValidatorFrame frame;

    DuplicatedIdListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        frame.projectManager.runDuplicatedId();
    }
}
