package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * GoTo > Model by Address.
 */
class ModelByAddressListener implements ActionListener {
    private final ModelValidatorFrame frame;

    ModelByAddressListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // The frame asks for the address and opens what it finds.
        frame.gotoFileByModelAddress();
    }
}
