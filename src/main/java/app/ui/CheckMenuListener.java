package app.ui;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Enables the checks while a project is open; the teamwork-folder count only for a teamwork
 * project.
 */
class CheckMenuListener implements MenuListener {
    private final ModelValidatorFrame frame;
    private final JMenu menu;
    private final JMenuItem teamworkItem;

    CheckMenuListener(ModelValidatorFrame frame, JMenu menu, JMenuItem teamworkItem) {
        this.frame = frame;
        this.menu = menu;
        this.teamworkItem = teamworkItem;
    }

    public void menuSelected(MenuEvent e) {
        ProjectContext project = frame.projectManager.getProject();
        // Recomputed every time the menu opens, so it follows projects being opened and closed.
        for (int i = 0; i < menu.getItemCount(); i++) {
            // JMenu.getItem gives null for entries that are not menu items, such as separators.
            if (menu.getItem(i) != null) {
                menu.getItem(i).setEnabled(project != null);
            }
        }
        // Set after the loop so that, if this item is in the menu, its teamwork rule overrides the
        // loop.
        teamworkItem.setEnabled(project != null && project.isTeamworkProject());
    }

    public void menuDeselected(MenuEvent e) {
    }

    public void menuCanceled(MenuEvent e) {
    }
}
