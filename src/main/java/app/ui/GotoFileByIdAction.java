package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Ctrl+I: GoTo > File by Id.
 */
class GotoFileByIdAction extends AbstractAction {
    private final ModelValidatorFrame frame;

    GotoFileByIdAction(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame does the lookup; this action only ties the key to it.
        frame.gotoFileById();
    }
}
