/*
 * Listener for File > New: empties the viewer's text and returns its controls to the unprocessed
 * state.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewItemListener implements ActionListener {
	NewItemListener(LogViewer viewer_) {
		viewer = viewer_;
	}
	public void actionPerformed(ActionEvent e) {
		viewer.clear();
	}
	final LogViewer viewer;
}
