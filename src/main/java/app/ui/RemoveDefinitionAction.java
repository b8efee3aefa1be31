/*
 * Forwards a click on the remove button to the panel, which asks for confirmation and then drops
 * the selected rows.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveDefinitionAction
	implements ActionListener {

	final TaggedValueDefinitionsPanel panel;
	
	RemoveDefinitionAction(TaggedValueDefinitionsPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent cae) {
		panel.removeSelected();
	}
}
