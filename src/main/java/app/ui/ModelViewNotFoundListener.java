package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Model View Not Found.
 */
class ModelViewNotFoundListener implements ActionListener {
    private final ModelValidatorFrame frame;

    ModelViewNotFoundListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    /**
     * The project manager is read from the frame on each click, not at construction, so the
     * current one runs the check.
     */
    public void actionPerformed(ActionEvent e) {
        frame.projectManager.runModelViewNotFound();
    }
}
