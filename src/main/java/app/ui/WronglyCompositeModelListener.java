package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Wrongly Composite Model.
 */
class WronglyCompositeModelListener implements ActionListener {
    private final ModelValidatorFrame frame;

    WronglyCompositeModelListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        frame.projectManager.runWronglyCompositeModel();
    }
}
