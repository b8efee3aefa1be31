package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Empty ModelRelationship/PM Container.
 */
class EmptyRelationshipContainerListener implements ActionListener {
    private final ModelValidatorFrame frame;

    EmptyRelationshipContainerListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The event is not read: every trigger runs the same check on the frame's project manager.
        frame.projectManager.runEmptyRelationshipContainer();
    }
}
