/*
 * Forwards the item's action to the menu's convertToDuplicate method, which works on the element
 * the menu was built for.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConvertDuplicateListener implements ActionListener {
    final ElementMenu menu;

    ConvertDuplicateListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    menu.convertToDuplicate();
    }
}
