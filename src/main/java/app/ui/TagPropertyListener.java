package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards property changes of the watched row to the panel.
 */
class TagPropertyListener
	implements PropertyChangeListener {

	final TagSelectionListener listener;
	
	TagPropertyListener(TagSelectionListener listener) {
		this.listener = listener;
	}

	/*
	 * Updates the edit button when the type or enumeration of the selected row changes.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// A type or enumeration change can show or hide the edit button.
		listener.panel.updateEditButton();
	}
}
