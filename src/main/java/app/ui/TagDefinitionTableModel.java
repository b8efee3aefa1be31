/*
 * A table model over the panel's definition rows that allows adding only while the panel's add
 * button is enabled.
 */
package app.ui;

import java.util.ArrayList;

class TagDefinitionTableModel extends TagTableModel {

	final TaggedValueDefinitionsPanel panel;
	
	TagDefinitionTableModel(TaggedValueDefinitionsPanel panel, Messages messages, ArrayList data) {
		super(messages, data);
		this.panel = panel;
	}

	@Override
	protected boolean isAddEnabled() {
		return panel.addButton.isEnabled();
	}
}
