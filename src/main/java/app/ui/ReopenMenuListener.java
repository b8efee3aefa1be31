package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * File > Reopen: lists the recent files when shown; choosing one opens it.
 */
class ReopenMenuListener implements MenuListener, ActionListener {
    private final ModelValidatorFrame frame;
    private final JMenu menu;

    ReopenMenuListener(ModelValidatorFrame frame, JMenu menu) {
        this.frame = frame;
        this.menu = menu;
    }

    public void menuSelected(MenuEvent e) {
        // The items are rebuilt each time the menu opens, so they follow frame.recentFiles.
        menu.removeAll();
        File[] files = frame.recentFiles;
        // A null list gives an empty menu; numbering starts at 1.
        for (int i = 0; files != null && i < files.length; i++) {
            JMenuItem item = new JMenuItem((i + 1) + " " + files[i].getAbsolutePath());
            // The path travels as the action command, and actionPerformed turns it back into a
            // File.
            item.setActionCommand(files[i].getAbsolutePath());
            item.addActionListener(this);
            menu.add(item);
        }
    }

    public void actionPerformed(ActionEvent e) {
        frame.openProjectFile(new File(e.getActionCommand()));
    }

    /**
     * Nothing to undo on close; the next opening rebuilds the menu.
     */
    public void menuDeselected(MenuEvent e) {
    }

    public void menuCanceled(MenuEvent e) {
    }
}
