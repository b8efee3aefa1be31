package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > No Reference FK Columns.
 */
class NoReferenceFkColumnsListener implements ActionListener {
    private final ModelValidatorFrame frame;

    NoReferenceFkColumnsListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Runs the check on the frame's project manager; the event is not read.
        frame.projectManager.runNoReferenceFkColumns();
    }
}
