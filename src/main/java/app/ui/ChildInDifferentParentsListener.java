package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Child referenced by different parents.
 */
class ChildInDifferentParentsListener implements ActionListener {
    private final ModelValidatorFrame frame;

    ChildInDifferentParentsListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The project manager is read from the frame at each click.
        frame.projectManager.runChildInDifferentParents();
    }
}
