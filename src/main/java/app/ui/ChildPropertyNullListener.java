package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Child property contains NULL?
 */
class ChildPropertyNullListener implements ActionListener {
    private final ModelValidatorFrame frame;

    ChildPropertyNullListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The project manager is read from the frame at each click.
        frame.projectManager.runChildPropertyNull();
    }
}
