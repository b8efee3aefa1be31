package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > All Checkings.
 */
class AllCheckingsListener implements ActionListener {
    private final ModelValidatorFrame frame;

    AllCheckingsListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    /**
     * Every selection of the menu item runs all of the frame's checks again.
     */
    public void actionPerformed(ActionEvent e) {
        frame.runAllCheckings();
    }
}
