package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * GoTo > Project Info.
 */
class ProjectInfoListener implements ActionListener {
    private final ModelValidatorFrame frame;

    ProjectInfoListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    /**
     * Hands every event to the frame; the event itself is not read.
     */
    public void actionPerformed(ActionEvent e) {
        frame.showProjectInfo();
    }
}
