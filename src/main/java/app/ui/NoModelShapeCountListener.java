package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Number of No Model Shapes (Teamwork Folder).
 */
class NoModelShapeCountListener implements ActionListener {
    private final ModelValidatorFrame frame;

    NoModelShapeCountListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Runs the check on the frame's project manager; the event is not read.
        frame.projectManager.runNoModelShapeCount();
    }
}
