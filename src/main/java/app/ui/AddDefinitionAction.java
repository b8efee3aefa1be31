/*
 * Forwards a click on the add button to the panel, which pops up a menu of tag types to choose
 * from.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddDefinitionAction
	implements ActionListener {

	final TaggedValueDefinitionsPanel panel;
	
	AddDefinitionAction(TaggedValueDefinitionsPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent cae) {
		panel.showAddMenu();
	}
}
