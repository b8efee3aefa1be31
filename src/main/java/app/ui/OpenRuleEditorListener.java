/*
 * Opens the menu's element in the rule editor by passing it to RuleEditor.open when the item
 * fires.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenRuleEditorListener implements ActionListener {
    final ElementMenu menu;

    OpenRuleEditorListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    RuleEditor.open(menu.element);
    }
}
