package app.ui;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Enables the GoTo items while a project is open.
 */
class GoToMenuListener implements MenuListener {
    private final ModelValidatorFrame frame;
    private final JMenu menu;

    GoToMenuListener(ModelValidatorFrame frame, JMenu menu) {
        this.frame = frame;
        this.menu = menu;
    }

    public void menuSelected(MenuEvent e) {
        // Checked each time the menu opens, so the items follow a project being opened or closed.
        boolean open = frame.projectManager.getProject() != null;
        for (int i = 0; i < menu.getItemCount(); i++) {
            // JMenu.getItem gives null for a separator, which has nothing to enable.
            if (menu.getItem(i) != null) {
                menu.getItem(i).setEnabled(open);
            }
        }
    }

    public void menuDeselected(MenuEvent e) {
    }

    public void menuCanceled(MenuEvent e) {
    }
}
