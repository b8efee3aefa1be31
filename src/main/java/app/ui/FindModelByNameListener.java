package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * GoTo > Find Model by Name.
 */
class FindModelByNameListener implements ActionListener {
    private final ModelValidatorFrame frame;

    FindModelByNameListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame's findModelByName does all the work; this only connects the menu item.
        frame.findModelByName();
    }
}
