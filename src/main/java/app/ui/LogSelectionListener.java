/*
 * Shows the box's currently selected entry in the frame on both SELECTED and DESELECTED events,
 * ignoring the item carried by the event.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class LogSelectionListener implements ItemListener {
	final LogViewer frame;
	LogSelectionListener(LogViewer frame){
		this.frame = frame;
	}
	
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED || e.getStateChange() == ItemEvent.DESELECTED)
			frame.showEntry((LogEntry)frame.entryBox.getSelectedItem());
	}

}
