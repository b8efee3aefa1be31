package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Compare Projects > Compare with consider id.
 */
class CompareWithIdListener implements ActionListener {
    private final ModelValidatorFrame frame;

    CompareWithIdListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // true: element ids count when the two projects are matched.
        frame.compareProjects(true);
    }
}
