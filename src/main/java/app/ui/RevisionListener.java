package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Teamwork > Revision.
 */
class RevisionListener implements ActionListener {
    private final ModelValidatorFrame frame;

    RevisionListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame does the work; this only connects the menu item.
        frame.runRevision();
    }
}
