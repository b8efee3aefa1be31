/*
 * Listener for File > Open: lets the user choose a log file and loads it into the viewer's text
 * area.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenItemListener implements ActionListener {
	OpenItemListener(LogViewer viewer_) {
		viewer = viewer_;
	}
	public void actionPerformed(ActionEvent e) {
		viewer.openFile();
	}
	final LogViewer viewer;
}
