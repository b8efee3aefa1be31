package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * GoTo > Find Referenced Model by Id.
 */
class FindReferencedModelByIdListener implements ActionListener {
    private final ModelValidatorFrame frame;

    FindReferencedModelByIdListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame's findReferencedModelById does all the work; this only connects the menu item.
        frame.findReferencedModelById();
    }
}
