package app.ui;

import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Enables File > Close while a project is open.
 */
class FileMenuListener implements MenuListener {
    private final ModelValidatorFrame frame;
    private final JMenuItem closeItem;

    FileMenuListener(ModelValidatorFrame frame, JMenuItem closeItem) {
        this.frame = frame;
        this.closeItem = closeItem;
    }

    public void menuSelected(MenuEvent e) {
        // Checked each time the menu opens, so Close follows the project state without other
        // listeners.
        closeItem.setEnabled(frame.projectManager.getProject() != null);
    }

    public void menuDeselected(MenuEvent e) {
    }

    public void menuCanceled(MenuEvent e) {
    }
}
