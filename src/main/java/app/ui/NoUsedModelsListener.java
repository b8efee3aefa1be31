package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > No Used Models.
 */
class NoUsedModelsListener implements ActionListener {
    private final ModelValidatorFrame frame;

    NoUsedModelsListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Runs on the frame itself, not on its project manager.
        frame.runNoUsedModels();
    }
}
