package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * GoTo > Find Diagram by Name.
 */
class FindDiagramByNameListener implements ActionListener {
    private final ModelValidatorFrame frame;

    FindDiagramByNameListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame's findDiagramByName does all the work; this only connects the menu item.
        frame.findDiagramByName();
    }
}
