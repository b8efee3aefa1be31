package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Lifeline contains Operand.
 */
class LifelineContainsOperandListener implements ActionListener {
    private final ModelValidatorFrame frame;

    LifelineContainsOperandListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    /**
     * The event is not read; the check runs through the frame's project manager.
     */
    public void actionPerformed(ActionEvent e) {
        frame.projectManager.runLifelineContainsOperand();
    }
}
