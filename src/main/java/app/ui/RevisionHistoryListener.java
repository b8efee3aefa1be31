/*
 * Shows the revision history of the menu's element. It passes the invoker's root component, the
 * controller's project and a one-entry array of the element's id to the service given at
 * construction.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class RevisionHistoryListener implements ActionListener {
    final RevisionHistoryService revisionService;

    final ElementMenu menu;

    RevisionHistoryListener(ElementMenu menu, RevisionHistoryService revisionService) {
	    this.menu = menu;

      this.revisionService = revisionService;
    }

    public void actionPerformed(ActionEvent e) {
	revisionService.showHistory(SwingUtilities.getRoot(menu.getInvoker()),
					     menu.controller.getProject(),
					     new String[] {
						 menu.element.getId()
					     });
    }
}
