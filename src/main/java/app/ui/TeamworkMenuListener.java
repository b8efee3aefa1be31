package app.ui;

import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Enables the Teamwork items for an open teamwork project.
 */
class TeamworkMenuListener implements MenuListener {
    private final ModelValidatorFrame frame;
    private final JMenuItem[] items;

    TeamworkMenuListener(ModelValidatorFrame frame, JMenuItem revision, JMenuItem fix, JMenuItem history) {
        this.frame = frame;
        this.items = new JMenuItem[] {revision, fix, history};
    }

    /**
     * Runs each time the menu opens, so the items always follow the current project; with no
     * project open all three are disabled.
     */
    public void menuSelected(MenuEvent e) {
        ProjectContext project = frame.projectManager.getProject();
        for (int i = 0; i < items.length; i++) {
            items[i].setEnabled(project != null && project.isTeamworkProject());
        }
    }

    public void menuDeselected(MenuEvent e) {
    }

    public void menuCanceled(MenuEvent e) {
    }
}
