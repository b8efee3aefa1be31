/*
 * Keeps the panel's buttons in step with the table selection. While exactly one row is selected,
 * it also follows that row's "type" and "enumeration" property changes, so the edit enumeration
 * button reacts to them. A single TagPropertyListener is moved from the previously selected row to
 * the newly selected one.
 */
package app.ui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TagSelectionListener
	implements ListSelectionListener {

	final TaggedValueDefinitionsPanel panel;

	private TagDefinitionRow selected;

	private PropertyChangeListener propertyListener;

	TagSelectionListener(TaggedValueDefinitionsPanel panel) {
		this.panel = panel;
		selected = null;
		propertyListener = new TagPropertyListener(this);
	}

	public void valueChanged(ListSelectionEvent event) {

		// update button sensitivity
		panel.updateButtons();

		TagDefinitionRow def = null;
		if (panel.table.getSelectedRowCount() == 1) {
			def =
				((TagDefinitionRow)panel.definitions.get(
					panel.table.getSelectedRow()));
		}

		// Rows are compared by reference, so an unchanged single selection registers nothing
		// twice, and the old row is unhooked before the new one is hooked.
		if (def != selected) {
			// update property change register
			if (selected != null) {
				PropertyChangeSupport support = selected.getPropertyChangeSupport();
				support.removePropertyChangeListener(
					"type", propertyListener);
				support.removePropertyChangeListener(
					"enumeration", propertyListener);
			}
			selected = def;
			if (selected != null) {
				PropertyChangeSupport support = selected.getPropertyChangeSupport();
				support.addPropertyChangeListener("type",
					propertyListener);
				support.addPropertyChangeListener(
					"enumeration", propertyListener);
			}
		}
	}
}
