package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > No Model Shapes.
 */
class NoModelShapesListener implements ActionListener {
    private final ModelValidatorFrame frame;

    NoModelShapesListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Runs the check on the frame's project manager; the event is not read.
        frame.projectManager.runNoModelShapes();
    }
}
