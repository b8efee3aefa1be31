/*
 * Listener for the Process button. It calls processText, which is ignored while an entry is
 * already selected.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProcessButtonListener implements ActionListener {
	ProcessButtonListener(LogViewer viewer_) {
		viewer = viewer_;
	}
	public void actionPerformed(ActionEvent e) {
		viewer.processText();
	}
	final LogViewer viewer;
}
