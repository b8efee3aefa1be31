package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Clear validator components: closes the result tabs.
 */
class ClearValidatorComponentsListener implements ActionListener {
    private final ModelValidatorFrame frame;

    ClearValidatorComponentsListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Closes the result tabs; the validator components themselves are left to the frame.
        frame.closeAllResultTabs();
    }
}
