package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > BPGroup contains invalid event.
 */
class BpGroupInvalidEventListener implements ActionListener {
    private final ModelValidatorFrame frame;

    BpGroupInvalidEventListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame's project manager is read at each press, not when the listener is made.
        frame.projectManager.runBpGroupInvalidEvent();
    }
}
