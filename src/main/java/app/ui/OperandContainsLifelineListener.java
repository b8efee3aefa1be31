package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Operand contains Lifeline.
 */
class OperandContainsLifelineListener implements ActionListener {
    private final ModelValidatorFrame frame;

    OperandContainsLifelineListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame's project manager is read each time the item is chosen, not when the listener
        // is made.
        frame.projectManager.runOperandContainsLifeline();
    }
}
