/*
 * Forwards the item's action to the menu's createViewInActiveDiagram method for the element the
 * menu was built for.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateViewListener implements ActionListener {
    final ElementMenu menu;

    CreateViewListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    menu.createViewInActiveDiagram();
    }
}
