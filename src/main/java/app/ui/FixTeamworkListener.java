package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Teamwork > Fix Teamwork Information.
 */
class FixTeamworkListener implements ActionListener {
    private final ModelValidatorFrame frame;

    FixTeamworkListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame's runFixTeamwork does all the work; this only connects the menu item.
        frame.runFixTeamwork();
    }
}
