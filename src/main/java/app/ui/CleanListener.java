package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Garbage Collection > Clean.
 */
class CleanListener implements ActionListener {
    private final ModelValidatorFrame frame;

    CleanListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Only forwards the menu choice; the frame's project manager does the cleaning.
        frame.projectManager.clean();
    }
}
