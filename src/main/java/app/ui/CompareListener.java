package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Compare Projects > Compare.
 */
class CompareListener implements ActionListener {
    private final ModelValidatorFrame frame;

    CompareListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // false: the projects are compared without taking element ids into account.
        frame.compareProjects(false);
    }
}
