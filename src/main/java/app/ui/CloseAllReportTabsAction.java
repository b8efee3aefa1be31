package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Ctrl+Shift+W: closes every report tab.
 */
class CloseAllReportTabsAction extends AbstractAction {
    private final ModelValidatorFrame frame;

    CloseAllReportTabsAction(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Closes the report tabs only; the result tabs have their own action.
        frame.closeAllReportTabs();
    }
}
