/*
 * Opens the link dialog for the menu's element, parented on the root component of the component
 * that invoked the menu.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class ShowLinkListener implements ActionListener {
    final ElementMenu menu;

    ShowLinkListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    ShowLinkDialog.show(SwingUtilities.getRoot(menu.getInvoker()),
							       menu.element);
    }
}
