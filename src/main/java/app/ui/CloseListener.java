package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * File > Close.
 */
class CloseListener implements ActionListener {
    private final ModelValidatorFrame frame;

    CloseListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame's project manager closes the open project.
        frame.projectManager.close();
    }
}
