/*
 * Asks the controller's diagram manager to select the menu's element in code, passing a
 * one-element array and the menu's invoker.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectInCodeListener implements ActionListener {
    final ElementMenu menu;

    SelectInCodeListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    menu.controller.getDiagramManager().selectInCode(new ModelElement[] {menu.element},
					 menu.getInvoker());
    }
}
