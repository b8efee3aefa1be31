/*
 * Forwards the item's action to the menu's createMirror method for the element the menu was built
 * for.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateMirrorListener implements ActionListener {
    final ElementMenu menu;

    CreateMirrorListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    menu.createMirror();
    }
}
