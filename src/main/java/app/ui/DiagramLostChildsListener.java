package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Diagram Lost Childs.
 */
class DiagramLostChildsListener implements ActionListener {
    private final ModelValidatorFrame frame;

    DiagramLostChildsListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Hands the check to the frame's project manager; the event itself is not read.
        frame.projectManager.runDiagramLostChilds();
    }
}
