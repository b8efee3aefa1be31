package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check > Relationship (Fix Invalid by Shape).
 */
class RelationshipFixListener implements ActionListener {
    private final ModelValidatorFrame frame;

    RelationshipFixListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    /**
     * Each firing runs the frame's fix; the event's details are not used.
     */
    public void actionPerformed(ActionEvent e) {
        frame.runRelationshipFix();
    }
}
