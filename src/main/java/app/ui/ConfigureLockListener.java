/*
 * Calls configureLock on the menu's element when the item fires, passing the root component of the
 * component that invoked the menu.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class ConfigureLockListener implements ActionListener {
    final ElementMenu menu;

    ConfigureLockListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    menu.element.configureLock(SwingUtilities.getRoot(menu.getInvoker()));
    }
}
