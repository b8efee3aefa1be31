package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Non-Existing Referencings.
 */
class NonExistingReferencingsListener implements ActionListener {
    private final ModelValidatorFrame frame;

    NonExistingReferencingsListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Runs the check on the frame's project manager; the event is not read.
        frame.projectManager.runNonExistingReferencings();
    }
}
