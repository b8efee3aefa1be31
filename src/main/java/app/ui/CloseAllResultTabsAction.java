package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Ctrl+Shift+W in the result tabs: closes them all.
 */
class CloseAllResultTabsAction extends AbstractAction {
    private final ModelValidatorFrame frame;

    CloseAllResultTabsAction(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Closes the result tabs only; the report tabs have their own action.
        frame.closeAllResultTabs();
    }
}
