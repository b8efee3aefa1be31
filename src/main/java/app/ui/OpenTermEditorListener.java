/*
 * Casts the menu's element to Glossary and opens it with ElementOpener in the project of the
 * element's model repository.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenTermEditorListener implements ActionListener {
    final ElementMenu menu;

    OpenTermEditorListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    ElementOpener.open((Glossary) menu.element,
						 menu.element.getModelRepository().getProject());
    }
}
