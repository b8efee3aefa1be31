/*
 * Casts the menu's element to FactType and opens it with ElementOpener in the project of the
 * element's model repository.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenFactTypeEditorListener implements ActionListener {
    final ElementMenu menu;

    OpenFactTypeEditorListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    ElementOpener.open((FactType) menu.element,
						 menu.element.getModelRepository().getProject());
    }
}
