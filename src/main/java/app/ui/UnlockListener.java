/*
 * Calls unlock on the menu's element when the item fires, passing the root component of the menu's
 * invoker.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class UnlockListener implements ActionListener {
    final ElementMenu menu;

    UnlockListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    menu.element.unlock(SwingUtilities.getRoot(menu.getInvoker()));
    }
}
