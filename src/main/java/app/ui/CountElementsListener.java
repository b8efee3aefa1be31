package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Compare Projects > Number of elements.
 */
class CountElementsListener implements ActionListener {
    private final ModelValidatorFrame frame;

    CountElementsListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame's project manager does the counting; this only forwards the menu choice.
        frame.projectManager.countElements();
    }
}
