package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Selecting the record tab of an element selects the element in its tree.
 */
class ReportTabChangeListener implements ChangeListener {
    private final ModelValidatorFrame frame;

    ReportTabChangeListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public void stateChanged(ChangeEvent e) {
        // A tab not tied to a project element gives null and is ignored.
        ProjectElement element = (ProjectElement) frame.containerProjects.get(frame.reportTabs.getSelectedComponent());
        // Nothing is selected while no project is open.
        if (element != null && frame.projectManager.getProject() != null) {
            frame.projectManager.selectInTrees(element.getKey());
        }
    }
}
