package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * GoTo > Diagram/DiagramElement by Address.
 */
class DiagramByAddressListener implements ActionListener {
    private final ModelValidatorFrame frame;

    DiagramByAddressListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        frame.gotoFileByDiagramAddress();
    }
}
