package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * GoTo > File by Id.
 */
class FileByIdListener implements ActionListener {
    private final ModelValidatorFrame frame;

    FileByIdListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // This only forwards the menu action; the frame does all the work.
        frame.gotoFileById();
    }
}
