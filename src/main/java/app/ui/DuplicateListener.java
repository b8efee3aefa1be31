/*
 * Forwards the item's action to the menu's duplicateToCurrentProject method for the element the
 * menu was built for.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DuplicateListener implements ActionListener {
    final ElementMenu menu;

    DuplicateListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    menu.duplicateToCurrentProject();
    }
}
