/*
 * Forwards the item's action to the menu's renameElement, which asks the controller to rename.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RenameElementListener implements ActionListener {
    final ElementMenu menu;

    RenameElementListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    menu.renameElement();
    }
}
