/*
 * Commits the menu's element through the controller's diagram manager when the item fires, passing
 * the invoker's root component, two nulls and a one-element array.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class CommitListener implements ActionListener {
    final ElementMenu menu;

    CommitListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    menu.controller.getDiagramManager().commit(SwingUtilities.getRoot(menu.getInvoker()),
							   null, null,
							   new ModelElement[] {
								   menu.element
							   });
    }
}
