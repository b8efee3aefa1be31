/*
 * Listener for the File > Process menu item; it calls the same processText as the button and
 * Ctrl+P.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProcessTextListener implements ActionListener {
	ProcessTextListener(LogViewer viewer_) {
		viewer = viewer_;
	}
	public void actionPerformed(ActionEvent e) {
		viewer.processText();
	}
	final LogViewer viewer;
}
