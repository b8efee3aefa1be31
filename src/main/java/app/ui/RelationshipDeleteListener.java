package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Relationship (Delete Invalid).
 */
class RelationshipDeleteListener implements ActionListener {
    private final ModelValidatorFrame frame;

    RelationshipDeleteListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        // All work is done by the frame. The event itself is not used.
        frame.runRelationshipDelete();
    }
}
