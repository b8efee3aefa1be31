package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Generic Resource Shapes.
 */
class GenericResourceShapesListener implements ActionListener {
    private final ModelValidatorFrame frame;

    GenericResourceShapesListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // Reads the frame's project manager at each click, not when the listener was made.
        frame.projectManager.runGenericResourceShapes();
    }
}
