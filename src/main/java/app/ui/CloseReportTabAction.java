package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Ctrl+W: closes the selected report tab.
 */
class CloseReportTabAction extends AbstractAction {
    private final ModelValidatorFrame frame;

    CloseReportTabAction(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Closes the selected report tab, whatever the result tabs show.
        frame.closeCurrentTab();
    }
}
