/*
 * Forwards the item's action to the menu's refreshView, which asks the controller to refresh.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshViewListener implements ActionListener {
    final ElementMenu menu;

    RefreshViewListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    menu.refreshView();
    }
}
