/*
 * Asks the controller's diagram manager to show views of the menu's element when the item fires.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowViewListener implements ActionListener {
    final ElementMenu menu;

    ShowViewListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    menu.controller.getDiagramManager().showView(menu.element);
    }
}
