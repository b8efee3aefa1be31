package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * File > Open...: picks a project file.
 */
class OpenListener implements ActionListener {
    private final ModelValidatorFrame frame;

    OpenListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame picks and opens the file; the event is not read.
        frame.openFile();
    }
}
