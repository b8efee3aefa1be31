package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Ctrl+F5 in a record tab: reads the element's rows again.
 */
class RefreshProjectAction extends AbstractAction {
    private final ModelValidatorFrame frame;
    private final ProjectElement element;

    RefreshProjectAction(ModelValidatorFrame frame, ProjectElement element) {
        this.frame = frame;
        this.element = element;
    }

    public void actionPerformed(ActionEvent e) {
        // Does nothing without an open project. The element is fixed when the action is built.
        if (frame.projectManager.getProject() != null) {
            frame.projectManager.showRecord(element);
        }
    }
}
