package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Ctrl+O: lets the user pick a log file.
 */
class OpenFileAction extends AbstractAction {
	OpenFileAction(LogViewer viewer_) {
		viewer = viewer_;
	}
	public void actionPerformed(ActionEvent e) {
		viewer.openFile();
	}
	final LogViewer viewer;
}
