/*
 * Forwards the item's action to the menu's refactorToReferencedProject method when the item is
 * clicked.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefactorListener implements ActionListener {
    final ElementMenu menu;

    RefactorListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    menu.refactorToReferencedProject();
    }
}
