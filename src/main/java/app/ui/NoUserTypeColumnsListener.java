package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > No User Type Columns.
 */
class NoUserTypeColumnsListener implements ActionListener {
    private final ModelValidatorFrame frame;

    NoUserTypeColumnsListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Runs the check on the frame's project manager; the event is not read.
        frame.projectManager.runNoUserTypeColumns();
    }
}
