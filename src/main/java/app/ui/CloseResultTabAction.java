package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Ctrl+W in the result tabs: closes the selected one.
 */
class CloseResultTabAction extends AbstractAction {
    private final ModelValidatorFrame frame;

    CloseResultTabAction(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Closes the selected result tab, whatever the report tabs show.
        frame.closeCurrentResultTab();
    }
}
