package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Operand NOT contained by CombinedFragment?
 */
class OperandNotInCombinedFragmentListener implements ActionListener {
    private final ModelValidatorFrame frame;

    OperandNotInCombinedFragmentListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame's project manager is read each time the item is chosen, not when the listener
        // is made.
        frame.projectManager.runCombinedFragmentOperand();
    }
}
