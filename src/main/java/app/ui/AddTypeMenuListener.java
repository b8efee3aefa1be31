/*
 * Turns the chosen menu item's action command, a decimal type code set in showAddMenu, into a new
 * definition row on the panel.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddTypeMenuListener
	implements ActionListener {

	final TaggedValueDefinitionsPanel panel;

	AddTypeMenuListener(TaggedValueDefinitionsPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent actionevent) {
		panel.addDefinition(
			Integer.parseInt(
				actionevent.getActionCommand()));
	}
}
