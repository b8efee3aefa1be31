/*
 * Forwards each action event to the page controller's diagram, which shows either the import
 * dialog or a menu.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportDialogActionListener implements ActionListener {
    final PageController controller;

    ImportDialogActionListener(PageController controller) {
        super();
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent e) {
        controller.diagram.showImportDialogOrMenu();
    }
}
