/*
 * Keeps the mirror source element found while the menu was built and passes it to ModelUtil.goTo
 * when the item fires.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GoToMirrorListener implements ActionListener {
    final ModelElement element;

    final ElementMenu menu;

    GoToMirrorListener(ElementMenu menu, ModelElement element) {
	this.menu = menu;

      this.element = element;
    }

    public void actionPerformed(ActionEvent e) {
	    ModelUtil.goTo(element);
    }
}
