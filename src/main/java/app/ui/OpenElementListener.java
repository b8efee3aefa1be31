/*
 * Forwards the item's action to the menu's openElement, which opens the element only if its type
 * is openable.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenElementListener implements ActionListener {
    final ElementMenu menu;

    OpenElementListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
        menu.openElement();
    }
}
