/*
 * Calls lockWithUI on the menu's element when the item fires, passing the root component of the
 * menu's invoker.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class LockListener implements ActionListener {
    final ElementMenu menu;

    LockListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    menu.element.lockWithUI(SwingUtilities.getRoot(menu.getInvoker()));
    }
}
